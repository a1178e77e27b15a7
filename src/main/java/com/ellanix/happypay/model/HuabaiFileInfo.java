package com.ellanix.happypay.model;

/**
 * What the file center returns for an uploaded photo. Both fields are strings and stay null until
 * they are set.
 */
public class HuabaiFileInfo {
    private String smallShowUrl;
    private String fileId;

    public String getSmallShowUrl() {
        return smallShowUrl;
    }

    public void setSmallShowUrl(String smallShowUrl) {
        this.smallShowUrl = smallShowUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
