package com.ellanix.happypay.model;

/**
 * Declares no fields: no caller reads a member of the homeDialog reply.
 */
public class HomeDialogResponse {
}
