/*
 * Holds four share values (title, content, image address and website) exposed through getters;
 * nothing here sets them.
 */
package com.dp.yyty.http.response;

public class ShareResponse {
    private String title;
    private String content;
    private String imageUrl;
    private String website;

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getImageUrl() { return imageUrl; }
    public String getWebsite() { return website; }
}
