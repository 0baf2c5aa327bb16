package com.dp.yyty.http.response.author;

/** type -1 not applied, 0 under review, 1 or 3 verified, 2 rejected (reason says why). */
public class AuthorStatus {
    private int type;
    private String reason;

    public int getType() { return type; }
    public String getReason() { return reason; }
}
