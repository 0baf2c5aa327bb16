package com.dp.yyty.http.response.square;

/** Audit of the cover image; status 0 under review. */
public class ImageAuditBean {
    private String coverImageUrl;
    private String statusName;
    private int status;

    public String getCoverImageUrl() { return coverImageUrl; }
    public String getStatusName() { return statusName; }
    public int getStatus() { return status; }
}
