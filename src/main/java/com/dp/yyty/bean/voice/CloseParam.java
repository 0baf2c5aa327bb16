/*
 * Holds one int voice item id, set by the constructor.
 */
package com.dp.yyty.bean.voice;

public class CloseParam {
    private int voiceItemId;

    public CloseParam(int voiceItemId) {
        this.voiceItemId = voiceItemId;
    }
}
