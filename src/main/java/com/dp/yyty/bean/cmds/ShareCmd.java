/*
 * Carries only the user who shared, through one getter.
 */
package com.dp.yyty.bean.cmds;

/** SHARE_LIVE payload. */
public class ShareCmd {
    private ChatResponse.UserBean user;

    public ChatResponse.UserBean getUser() { return user; }
}
