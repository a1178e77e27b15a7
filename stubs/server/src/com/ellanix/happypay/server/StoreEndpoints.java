package com.ellanix.happypay.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Employees: the users of a merchant, its boss (dutyId "3") among them. The store list with each
 * store's employee count is HomeEndpoints.storeList.
 */
public class StoreEndpoints {

    public static void register(Routes routes, ServerState state) {
        routes.add("app/vendor/user/list.do", call -> employeeList(state, call));
    }

    /** The merchant's users, as EmployeeResponse reads them. */
    static Object employeeList(ServerState state, Call call) throws ApiError {
        JsonObject vendor = HomeEndpoints.vendor(state, call);
        JsonArray list = new JsonArray();
        for (JsonElement element : ServerState.filter(state.users, "vendorId", vendor.get("id").getAsString())) {
            JsonObject user = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String member : new String[]{"userId", "userName", "phone", "dutyId", "dutyName"}) {
                row.add(member, user.get(member));
            }
            row.addProperty("storeName", PlateEndpoints.storeName(state, user));
            list.add(row);
        }
        return list;
    }
}
