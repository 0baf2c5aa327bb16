/*
 * Holds one OS-type string, given once in the constructor.
 */
package com.dp.yyty.bean;

/** osType "2" is Android. */
public class OsTypeParam {
    private String osType;

    public OsTypeParam(String osType) {
        this.osType = osType;
    }
}
