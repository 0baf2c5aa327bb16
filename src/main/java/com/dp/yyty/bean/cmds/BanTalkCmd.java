package com.dp.yyty.bean.cmds;

/** BAN_TALK payload: user is muted until time. */
public class BanTalkCmd {
    private ChatResponse.UserBean user;
    private String time;

    public ChatResponse.UserBean getUser() { return user; }
    public String getTime() { return time; }
}
