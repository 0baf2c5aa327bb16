/*
 * Supplies only a layout to BaseVideoController and overrides nothing else, so all playback
 * behaviour comes from the base class and from whatever components callers add.
 */
package com.dueeeke.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * 列表自动播放（首页静音预览）用的控制器：没有控制栏和手势，只把播放状态交给
 * 列表条目的 ListPrepareView；点击落到条目上，由条目进入直播间。
 */
public class ListAutoVideoController extends BaseVideoController {

    public ListAutoVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_list_auto_controller;
    }
}
