package com.ellanix.happypay.model;

/**
 * Declares no fields: no caller reads a member of the employee list reply.
 */
public class EmployeeResponse {
}
