package com.ellanix.happypay.model;

/**
 * Declares no fields: no caller reads a member of the zft register and update replies.
 */
public class ZftRegisterResponse {
}
