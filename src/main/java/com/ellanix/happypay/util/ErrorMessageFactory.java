package com.ellanix.happypay.util;

/**
 * The message shown for an error code that the client itself assigns to a failed request (see
 * BaseObserver and HomeFragment); any other code is an HTTP status.
 */
public class ErrorMessageFactory {

    public static String create(String code) {
        switch (code) {
            case "2222":
                return "网络连接异常，请稍后重试";
            case "3333":
                return "网络不可用，请检查网络设置";
            case "4444":
                return "无法连接服务器，请稍后重试";
            case "5555":
                return "连接超时，请稍后重试";
            case "6666":
                return "数据解析错误";
            case "9999":
                return "未知错误";
            default:
                return "服务器错误（" + code + "）";
        }
    }
}
