package com.dp.yyty.http.response.live;

/** time is the end of the mute, "yyyy-MM-dd HH:mm:ss". */
public class BanTalkResponse {
    private boolean isBan;
    private String time;
    public boolean getIsBan() { return isBan; }
    public String getTime() { return time; }
}
