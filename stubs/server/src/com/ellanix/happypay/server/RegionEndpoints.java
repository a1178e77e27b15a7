package com.ellanix.happypay.server;

/**
 * Region data: provinces with their cities and counties, from the seed.
 */
public class RegionEndpoints {

    public static void register(Routes routes, ServerState state) {
        routes.add("app/division/download/schema.do", call -> state.provinces);
    }
}
