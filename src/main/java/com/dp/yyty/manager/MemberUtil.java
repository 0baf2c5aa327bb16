/*
 * Keeps one random int id in default preferences under userqaId, creating it on first request.
 */
package com.dp.yyty.manager;

import com.blankj.utilcode.util.SPUtils;

import java.util.UUID;

public class MemberUtil {

    /**
     * 返回本地保存的用户ID，首次调用时随机生成并保存
     */
    public static int getUserId() {
        int userId = SPUtils.getInstance().getInt("userqaId", 0);
        // Zero doubles as the missing-value default, so any nonzero stored id returns unchanged.
        if (userId == 0) {
            userId = Math.abs(UUID.randomUUID().hashCode());
            SPUtils.getInstance().put("userqaId", userId);
        }
        return userId;
    }

}
