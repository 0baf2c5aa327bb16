/*
 * Holds the views of the create chat room layout for callers: the create button, the inform edit
 * box and its length text, two image views, rlReplace, selectButten, tvProtocl and tvStatus, each
 * set once in the constructor. Static methods inflate the layout or bind an already inflated view
 * from it. Overloads without a component fill in DataBindingUtil's default component and forward
 * to the deprecated ones, which call ViewDataBinding with this layout's id.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public abstract class ActivityCreateChatRoomBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCreate;
    @NonNull
    public final com.dp.hawkeye.common.widget.ClearEditText edtInform;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivChatImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final android.widget.RelativeLayout rlReplace;
    @NonNull
    public final com.dp.hawkeye.common.ui.view.SelectButton selectButten;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInformLength;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvProtocl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStatus;

    /**
     * The nine views come in alphabetical field order, btnCreate first and tvStatus last; the
     * subclass must pass them in exactly this order, whatever slots they were found in.
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected ActivityCreateChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCreate, com.dp.hawkeye.common.widget.ClearEditText edtInform
        , androidx.appcompat.widget.AppCompatImageView ivChatImage
        , androidx.appcompat.widget.AppCompatImageView ivClose, android.widget.RelativeLayout rlReplace
        , com.dp.hawkeye.common.ui.view.SelectButton selectButten
        , androidx.appcompat.widget.AppCompatTextView tvInformLength
        , androidx.appcompat.widget.AppCompatTextView tvProtocl
        , androidx.appcompat.widget.AppCompatTextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreate = btnCreate;
        this.edtInform = edtInform;
        this.ivChatImage = ivChatImage;
        this.ivClose = ivClose;
        this.rlReplace = rlReplace;
        this.selectButten = selectButten;
        this.tvInformLength = tvInformLength;
        this.tvProtocl = tvProtocl;
        this.tvStatus = tvStatus;
    }

    //bindings
    public static ActivityCreateChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only lends layout parameters
        // and the caller adds the view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateChatRoomBinding>inflateInternal(inflater, R.layout.activity_create_chat_room, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCreateChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the root view comes back detached.
        return ViewDataBinding.<ActivityCreateChatRoomBinding>inflateInternal(inflater, R.layout.activity_create_chat_room, null, false, component);
    }
    @NonNull
    public static ActivityCreateChatRoomBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCreateChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the base bind call, made with this layout's id, to this type.
        return (ActivityCreateChatRoomBinding)bind(component, view, R.layout.activity_create_chat_room);
    }
}
