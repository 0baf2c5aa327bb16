package com.dp.yyty.http.response.square;

/** One REPORT_TYPE dictionary entry; selected is kept by the screen. */
public class DictDetailBean {
    private String key;
    private String val;
    private boolean selected;

    public String getKey() { return key; }
    public String getVal() { return val; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isSelected() { return selected; }
}
