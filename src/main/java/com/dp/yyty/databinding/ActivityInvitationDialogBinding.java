/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of the activity_invitation_dialog
 * layout, and offers static factories that inflate that layout or wrap a view already inflated
 * from it. The short overloads fetch DataBindingUtil's default component and delegate. The
 * deprecated ones pass the layout id to inflateInternal or the inherited bind. Each entry point
 * returns this type with both fields taken from the mapped tree, and the class sets no adapter,
 * layout manager or refresh listener on them.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

/**
 * Holds the 2 views with ids in activity_invitation_dialog.
 */
public abstract class ActivityInvitationDialogBinding extends ViewDataBinding {

    /**
     * Final and set once; this class assigns no adapter or layout manager, so the list shows
     * nothing until the caller does.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInviation;
    /**
     * Refresh container from the scwang smartrefresh library; no refresh or load listener is
     * attached here.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlInviation;

    /**
     * Receives both views from the subclass's mapped tree; the local field count is forwarded so
     * the superclass can size its observer slots.
     */
    protected ActivityInvitationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvInviation
        , com.scwang.smartrefresh.layout.SmartRefreshLayout srlInviation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvInviation = rvInviation;
        this.srlInviation = srlInviation;
    }

    //bindings
    @NonNull
    public static ActivityInvitationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvitationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params and the tree stays
        // detached.
        return ViewDataBinding.<ActivityInvitationDialogBinding>inflateInternal(inflater, R.layout.activity_invitation_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInvitationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvitationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the root and its layout params come
        // from that parent.
        return ViewDataBinding.<ActivityInvitationDialogBinding>inflateInternal(inflater, R.layout.activity_invitation_dialog, null, false, component);
    }
    public static ActivityInvitationDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvitationDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind resolves the view by this layout id, so the cast holds only for a
        // view inflated from activity_invitation_dialog.
        return (ActivityInvitationDialogBinding)bind(component, view, R.layout.activity_invitation_dialog);
    }
}
