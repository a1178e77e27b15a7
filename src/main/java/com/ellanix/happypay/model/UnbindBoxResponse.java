package com.ellanix.happypay.model;

/**
 * Declares no fields: the caller shows only the message of the surrounding BaseResponse.
 */
public class UnbindBoxResponse {
}
