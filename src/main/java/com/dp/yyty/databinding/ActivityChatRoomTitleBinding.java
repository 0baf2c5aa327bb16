/*
 * Holds the chat room title layout's views for callers: the room title edit box, the title bar and
 * the length text view, each set once in the constructor. The static methods inflate the layout or
 * bind an already inflated view. Overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding with this layout's id.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public abstract class ActivityChatRoomTitleBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.ClearEditText edtRoomTitle;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInformLength;

    /**
     * A subclass passes the views it looked up from the layout in this parameter order;
     * _localFieldCount is how many observable fields it tracks.
     */
    protected ActivityChatRoomTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.ClearEditText edtRoomTitle, com.hjq.bar.TitleBar titleBar
        , androidx.appcompat.widget.AppCompatTextView tvInformLength
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtRoomTitle = edtRoomTitle;
        this.titleBar = titleBar;
        this.tvInformLength = tvInformLength;
    }

    //bindings
    public static ActivityChatRoomTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the caller adds the
        // returned view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatRoomTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatRoomTitleBinding>inflateInternal(inflater, R.layout.activity_chat_room_title, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatRoomTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatRoomTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root view is detached.
        return ViewDataBinding.<ActivityChatRoomTitleBinding>inflateInternal(inflater, R.layout.activity_chat_room_title, null, false, component);
    }
    @NonNull
    public static ActivityChatRoomTitleBinding bind(@NonNull View view) {
        // Uses the default component, so bind(view) behaves like the deprecated overload given
        // that component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChatRoomTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChatRoomTitleBinding)bind(component, view, R.layout.activity_chat_room_title);
    }
}
