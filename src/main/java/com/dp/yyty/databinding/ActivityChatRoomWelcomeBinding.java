/*
 * Holds the chat room welcome layout's views for callers: the content edit box, the title bar and
 * the welcome length text view, each set once in the constructor. Static methods inflate the
 * layout or bind a view already inflated from it. The overloads without a component supply
 * DataBindingUtil's default component before forwarding to the deprecated ones.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public abstract class ActivityChatRoomWelcomeBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.RegexEditText edtContent;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvWelcomeLength;

    /**
     * Subclasses pass the views in this parameter order whatever slots they came from;
     * _localFieldCount is the number of observable fields.
     */
    protected ActivityChatRoomWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.RegexEditText edtContent, com.hjq.bar.TitleBar titleBar
        , androidx.appcompat.widget.AppCompatTextView tvWelcomeLength
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtContent = edtContent;
        this.titleBar = titleBar;
        this.tvWelcomeLength = tvWelcomeLength;
    }

    //bindings
    public static ActivityChatRoomWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; with attachToRoot false, root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatRoomWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatRoomWelcomeBinding>inflateInternal(inflater, R.layout.activity_chat_room_welcome, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatRoomWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the two-argument deprecated overload with the default component, which
        // inflates without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatRoomWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatRoomWelcomeBinding>inflateInternal(inflater, R.layout.activity_chat_room_welcome, null, false, component);
    }
    @NonNull
    public static ActivityChatRoomWelcomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChatRoomWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view with this layout's id and casts it to this type.
        return (ActivityChatRoomWelcomeBinding)bind(component, view, R.layout.activity_chat_room_welcome);
    }
}
