/*
 * Pairs two strings, moduleCode and supplierCode, that the only constructor requires. Each can be
 * read or replaced afterwards through its getter and setter, with no checks on the value.
 */
package com.dp.yyty.bean.config;

public class ConfigBean {
    private String moduleCode;
    private String supplierCode;

    public ConfigBean(String moduleCode, String supplierCode) {
        this.moduleCode = moduleCode;
        this.supplierCode = supplierCode;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
}
