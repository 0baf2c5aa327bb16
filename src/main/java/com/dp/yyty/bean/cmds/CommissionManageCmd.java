/*
 * Carries only the affected user, read through its single getter.
 */
package com.dp.yyty.bean.cmds;

/** COMMISSION_ROOM_MANAGER / DISMISS_ROOM_MANAGER payload. */
public class CommissionManageCmd {
    private ChatResponse.UserBean user;

    public ChatResponse.UserBean getUser() { return user; }
}
