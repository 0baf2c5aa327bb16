/*
 * One read-only key and value setting pair, both strings.
 */
package com.dp.yyty.http.response.user;

public class GlobalRight {
    private String key;
    private String value;

    public String getKey() { return key; }
    public String getValue() { return value; }
}
