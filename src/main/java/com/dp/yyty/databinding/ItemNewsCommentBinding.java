/*
 * Exposes the seven id'd views of one item_news_comment row as final typed fields. Instances are
 * made by the library from the layout id that the inflate and bind methods pass along. The
 * concrete subclass locates the views and hands them to the protected constructor, after which the
 * fields are fixed.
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
 * Holds the views of one comment row of item_news_comment: avatar, name, like area, content and time.
 */
public abstract class ItemNewsCommentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivItemCommentLike;
    /**
     * The only container among the fields; in layout order it sits just before ivItemCommentLike
     * and tvItemCommentLikenum.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llItemCommentLike;
    /**
     * Holds an image view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvItemCommentAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvItemCommentContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvItemCommentLikenum;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvItemCommentName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvItemCommentTime;

    /**
     * Arguments come in field-name order; the subclass reorders layout slots to fit, so a new view
     * must be added in both places.
     */
    protected ItemNewsCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivItemCommentLike
        , androidx.appcompat.widget.LinearLayoutCompat llItemCommentLike
        , androidx.appcompat.widget.AppCompatImageView tvItemCommentAvatar
        , androidx.appcompat.widget.AppCompatTextView tvItemCommentContent
        , androidx.appcompat.widget.AppCompatTextView tvItemCommentLikenum
        , androidx.appcompat.widget.AppCompatTextView tvItemCommentName
        , androidx.appcompat.widget.AppCompatTextView tvItemCommentTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemCommentLike = ivItemCommentLike;
        this.llItemCommentLike = llItemCommentLike;
        this.tvItemCommentAvatar = tvItemCommentAvatar;
        this.tvItemCommentContent = tvItemCommentContent;
        this.tvItemCommentLikenum = tvItemCommentLikenum;
        this.tvItemCommentName = tvItemCommentName;
        this.tvItemCommentTime = tvItemCommentTime;
    }

    //bindings
    public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which is null unless set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root; false uses root only for layout params.
        return ViewDataBinding.<ItemNewsCommentBinding>inflateInternal(inflater, R.layout.item_news_comment, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate: no parent, so no parent layout params.
        return ViewDataBinding.<ItemNewsCommentBinding>inflateInternal(inflater, R.layout.item_news_comment, null, false, component);
    }
    @NonNull
    public static ItemNewsCommentBinding bind(@NonNull View view) {
        // Attaches to an existing row view instead of inflating.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewsCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding the library returns, and the cast relies on that.
        return (ItemNewsCommentBinding)bind(component, view, R.layout.item_news_comment);
    }
}
