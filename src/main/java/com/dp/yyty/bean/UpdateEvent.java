package com.dp.yyty.bean;

import android.graphics.Bitmap;

/** Event posted on LiveDataBus / EventBus; code tells the receivers what changed. */
public class UpdateEvent {
    private int code;
    private String msg;
    private Bitmap bitmap;

    public UpdateEvent(int code, String msg, Bitmap bitmap) {
        this.code = code;
        this.msg = msg;
        this.bitmap = bitmap;
    }

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public Bitmap getBitmap() { return bitmap; }
}
