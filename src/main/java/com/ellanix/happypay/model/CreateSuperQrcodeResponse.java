package com.ellanix.happypay.model;

/**
 * Declares no fields: no caller reads a member of the createSuperQrcode reply.
 */
public class CreateSuperQrcodeResponse {
}
