package com.ellanix.happypay.model;

/**
 * Declares no fields: no caller reads a member of the bindSuperQrcodeRecord reply.
 */
public class BindSuperQrcodeRecordResponse {
}
