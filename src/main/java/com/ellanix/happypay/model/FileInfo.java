package com.ellanix.happypay.model;

/**
 * Declares no fields: no caller reads a member of the zftUploadFile reply.
 */
public class FileInfo {
}
