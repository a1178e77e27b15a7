package com.ellanix.happypay.model;

import java.util.List;

/**
 * One store with the employees (salesmen) who work in it.
 */
public class StoreInfoWithEmployeeResponse {
    private String storeName;
    private List<EmployeeResponse> salesmanList;

    public String getStoreName() {
        return storeName;
    }

    public List<EmployeeResponse> getSalesmanList() {
        return salesmanList;
    }
}
