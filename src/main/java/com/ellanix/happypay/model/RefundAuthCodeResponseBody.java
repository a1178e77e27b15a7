package com.ellanix.happypay.model;

/**
 * Declares no fields: the refund code goes to the merchant's phone, not into this reply.
 */
public class RefundAuthCodeResponseBody {
}
