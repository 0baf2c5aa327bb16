/*
 * A read-only pair of area code and name, both strings.
 */
package com.dp.yyty.http.response.user;

public class Area {
    private String code;
    private String name;

    public String getCode() { return code; }
    public String getName() { return name; }
}
