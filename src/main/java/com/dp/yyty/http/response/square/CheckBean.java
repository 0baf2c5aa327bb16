/*
 * Groups four values behind plain getters and setters with no validation: an int exceptionResult,
 * an int voiceItemId, a room number string and an anchor id string.
 */
package com.dp.yyty.http.response.square;

public class CheckBean {

    /**
     * An unset int reads as 0 and an unset string as null, so a 0 here cannot be told apart from a
     * value that was never set.
     */
    private int exceptionResult;
    private int voiceItemId;
    private String roomNo;
    private String anchorId;

    public int getExceptionResult() {
        return exceptionResult;
    }

    public void setExceptionResult(int exceptionResult) {
        this.exceptionResult = exceptionResult;
    }

    public int getVoiceItemId() {
        return voiceItemId;
    }

    public void setVoiceItemId(int voiceItemId) {
        this.voiceItemId = voiceItemId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
