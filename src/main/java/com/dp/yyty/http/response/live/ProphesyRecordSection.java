/*
 * Wraps either one record or one header text as an entry in the adapter library's sectioned lists.
 * isHeader tells the adapter which of the two an entry is.
 */
package com.dp.yyty.http.response.live;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class ProphesyRecordSection extends JSectionEntity {
    private String head_text;

    public String getHead_text() {
        return head_text;
    }

    public void setHead_text(String head_text) {
        this.head_text = head_text;
    }

    public ProphesyRecord.ListBean getRecord() {
        return record;
    }

    public void setRecord(ProphesyRecord.ListBean record) {
        this.record = record;
    }

    private ProphesyRecord.ListBean record;


    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * Defaults to false, so an entry is treated as a record row unless setHeader(true) is called.
     */
    private boolean isHeader=false;


    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
