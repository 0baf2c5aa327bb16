/*
 * Exposes eighteen views of the fragment_live_chat layout through public final fields, assigned
 * once by the protected constructor. The views mix AppCompat image and text views, a RecyclerView,
 * a RegexEditText, a RewardLayout and two ExpandLayout containers. The static inflate and bind
 * overloads all pass R.layout.fragment_live_chat to ViewDataBinding; the overloads without a
 * component use DataBindingUtil's default component, and the result is cast to this type.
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
 * Holds the 18 views with ids in fragment_live_chat.
 */
public abstract class FragmentLiveChatBinding extends ViewDataBinding {

    /**
     * An AppCompatImageView, so image-loading code can set its drawable directly.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLiveChatAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLiveChatIsfollow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLiveIsfollowIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLiveProphesyIcon;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llProphesyGift;
    /**
     * Typed as AppCompatImageView, so only image-view methods are available on it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView lottieDoubleClick;
    /**
     * RewardLayout from the com.zzy.rewardlayout library.
     */
    @NonNull
    public final com.zzy.rewardlayout.RewardLayout rlLayoutGift;
    /**
     * The only RecyclerView in this binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLiveChat;
    /**
     * Declared as AppCompatImageView despite the tv prefix, so it cannot be given text like a text
     * view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvChatGift;
    /**
     * Also an AppCompatImageView, the same type as tvChatGift.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvChatProphesy;
    /**
     * RegexEditText from the hawkeye common widget package; it is the only editable field here.
     */
    @NonNull
    public final com.dp.hawkeye.common.widget.RegexEditText tvEditStart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLiveChatFocus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLiveChatNickname;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLiveProphesy;
    /**
     * An AppCompatTextView; nothing in this binding sets its text or scrolling.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMarquee;
    /**
     * ExpandLayout from the com.zxn.expand library, the same type as ulLiveProphesy.
     */
    @NonNull
    public final com.zxn.expand.ExpandLayout ulLiveChat;
    @NonNull
    public final com.zxn.expand.ExpandLayout ulLiveProphesy;
    /**
     * An AppCompatTextView, unlike the two ExpandLayout fields that share its ul prefix.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ulLiveProphesyTitle;

    /**
     * Eighteen views arrive in field-name order, not layout order. The subclass must cast each
     * found view into the matching position, because several positions share a type and a swap
     * would still compile.
     */
    protected FragmentLiveChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivLiveChatAvatar
        , androidx.appcompat.widget.AppCompatImageView ivLiveChatIsfollow
        , androidx.appcompat.widget.AppCompatImageView ivLiveIsfollowIcon
        , androidx.appcompat.widget.AppCompatImageView ivLiveProphesyIcon
        , androidx.appcompat.widget.LinearLayoutCompat llProphesyGift
        , androidx.appcompat.widget.AppCompatImageView lottieDoubleClick
        , com.zzy.rewardlayout.RewardLayout rlLayoutGift
        , androidx.recyclerview.widget.RecyclerView rvLiveChat
        , androidx.appcompat.widget.AppCompatImageView tvChatGift
        , androidx.appcompat.widget.AppCompatImageView tvChatProphesy
        , com.dp.hawkeye.common.widget.RegexEditText tvEditStart
        , androidx.appcompat.widget.AppCompatTextView tvLiveChatFocus
        , androidx.appcompat.widget.AppCompatTextView tvLiveChatNickname
        , androidx.appcompat.widget.AppCompatTextView tvLiveProphesy
        , androidx.appcompat.widget.AppCompatTextView tvMarquee
        , com.zxn.expand.ExpandLayout ulLiveChat
        , com.zxn.expand.ExpandLayout ulLiveProphesy
        , androidx.appcompat.widget.AppCompatTextView ulLiveProphesyTitle
    ) {
        // The base class gets the component, root and local field count before any view field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLiveChatAvatar = ivLiveChatAvatar;
        this.ivLiveChatIsfollow = ivLiveChatIsfollow;
        this.ivLiveIsfollowIcon = ivLiveIsfollowIcon;
        this.ivLiveProphesyIcon = ivLiveProphesyIcon;
        this.llProphesyGift = llProphesyGift;
        this.lottieDoubleClick = lottieDoubleClick;
        this.rlLayoutGift = rlLayoutGift;
        this.rvLiveChat = rvLiveChat;
        this.tvChatGift = tvChatGift;
        this.tvChatProphesy = tvChatProphesy;
        this.tvEditStart = tvEditStart;
        this.tvLiveChatFocus = tvLiveChatFocus;
        this.tvLiveChatNickname = tvLiveChatNickname;
        this.tvLiveProphesy = tvLiveProphesy;
        this.tvMarquee = tvMarquee;
        this.ulLiveChat = ulLiveChat;
        this.ulLiveProphesy = ulLiveProphesy;
        this.ulLiveProphesyTitle = ulLiveProphesyTitle;
    }

    //bindings
    @NonNull
    public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only lends layout
        // parameters.
        return ViewDataBinding.<FragmentLiveChatBinding>inflateInternal(inflater, R.layout.fragment_live_chat, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the returned root is detached and has no container layout
        // parameters.
        return ViewDataBinding.<FragmentLiveChatBinding>inflateInternal(inflater, R.layout.fragment_live_chat, null, false, component);
    }
    public static FragmentLiveChatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLiveChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed to fragment_live_chat, and the cast narrows the general
        // ViewDataBinding result.
        return (FragmentLiveChatBinding)bind(component, view, R.layout.fragment_live_chat);
    }
}
