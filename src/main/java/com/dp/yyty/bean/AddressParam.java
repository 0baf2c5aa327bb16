/*
 * Carries a province and a city, set once in the constructor with no accessors.
 */
package com.dp.yyty.bean;

public class AddressParam {
    private String province;
    private String city;

    public AddressParam(String province, String city) {
        this.province = province;
        this.city = city;
    }
}
