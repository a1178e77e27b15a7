package com.ellanix.happypay.model;

/**
 * Declares no fields: success is told by the surrounding BaseResponse and its message.
 */
public class RefundResponseBody {
}
