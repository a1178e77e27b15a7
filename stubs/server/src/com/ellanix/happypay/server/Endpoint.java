package com.ellanix.happypay.server;

/**
 * One path of the API. What handle returns becomes the reply's "data" (Gson turns it into JSON); an
 * ApiError becomes a reply with its code and message.
 */
public interface Endpoint {

    Object handle(Call call) throws ApiError;
}
