/*
 * Displays a live room's anchor details (avatar, name, room number, follower and hot counts, level
 * badge) and a follow icon that a logged-in user taps to follow or unfollow. setParam fills the
 * views and seeds the isFollow flag and follower count. A tap sends a request through
 * LiveViewModel. Its observed result flips both values and posts an update on the "live"
 * LiveDataBus channel. Follow changes that other code posts on that channel with code 5 are
 * applied by the observer registered in initView.
 */
package com.dp.yyty.ui.fragment.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.SPUtils;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.utils.FindDrawableByName;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.FocusChatAnchorParam;
import com.dp.yyty.bean.UpdateEvent;
import com.dp.yyty.databinding.FragmentLivePlayerBinding;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.view.dialog.FocusDialog;
import com.dp.yyty.viewmodel.LiveViewModel;
import com.dueeeke.videocontroller.bean.LivePlayerInfo;

public class LivePlayerFragment extends MyFragment<LivingRoomActivity> {
    private FragmentLivePlayerBinding fragmentLivePlayerBinding;

    private AppCompatImageView mIvAvatar;
    private AppCompatTextView mTvNickName;
    private AppCompatTextView mTvFocusNo;
    private AppCompatTextView mTvHotNo;
    private AppCompatTextView mTvPlayerType;
    private AppCompatTextView mTvRoomNo;
    private AppCompatImageView mIvIsFollow;
    private AppCompatImageView mIvLevel;

    /**
     * Set only by setParam; onClick reads the anchor id and room number from it, so setParam must
     * run before the follow icon can be tapped.
     */
    LivePlayerInfo mLivePlayerInfo;
    private LiveViewModel liveViewModel;

    /**
     * 1 means the anchor is followed, anything else is treated as not followed; onClick uses it to
     * choose between a follow and an unfollow request.
     */
    private int isFollow;
    /**
     * Follower count on screen; only setParam reloads it from LivePlayerInfo, every other change
     * is a local step of plus or minus one.
     */
    private int mFocusNum;

    public static LivePlayerFragment newInstance() {
        return new LivePlayerFragment();
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        // The view references captured below are what setParam and both observers write to, so
        // this inflation must happen before setParam is called.
        fragmentLivePlayerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_player, null, false);

        mIvAvatar = fragmentLivePlayerBinding.ivLivePlayerAvatar;
        mTvNickName = fragmentLivePlayerBinding.tvLivePlayerName;
        mTvFocusNo = fragmentLivePlayerBinding.tvLivePlayerFocus;
        mTvHotNo = fragmentLivePlayerBinding.tvLivePlayerHot;
        mTvPlayerType = fragmentLivePlayerBinding.tvLivePlayerType;
        mTvRoomNo = fragmentLivePlayerBinding.tvLivePlayerRoom;
        mIvIsFollow = fragmentLivePlayerBinding.ivLivePlayerIsfollow;
        mIvLevel = fragmentLivePlayerBinding.tvLivePlayerLevel;

        return fragmentLivePlayerBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The observer is tied to this fragment's lifecycle. Only code 5 with message "on" or
        // "off" acts; the "on_chat" and "off_chat" messages this fragment posts itself match
        // neither branch, so its own success is not counted twice.
        LiveDataBus.getInstance().with("live", UpdateEvent.class).observe(this, new Observer<UpdateEvent>() {
            @Override
            public void onChanged(UpdateEvent event) {
                if(event.getCode() == 5){
                    if("on".equals(event.getMsg())){
                        isFollow = 1;
                        mIvIsFollow.setImageResource(R.drawable.icon_focused);
                        // For example a shown count of 10 becomes 11 on "on" and 9 on "off".
                        mFocusNum++;
                        mTvFocusNo.setText(mFocusNum + "");
                    }else if("off".equals(event.getMsg())){
                        isFollow = 0;
                        mIvIsFollow.setImageResource(R.drawable.icon_focus_yellow);
                        mFocusNum--;
                        mTvFocusNo.setText(mFocusNum + "");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        setOnClickListener(R.id.iv_live_player_isfollow);
        // The ViewModel is scoped to this fragment; every state of a focus request reaches
        // updateFocusView through this observer.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        liveViewModel.getFocusOnAnchor().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> objectLcee) {
                updateFocusView(objectLcee);
            }
        });
    }

    public void setParam(LivePlayerInfo livePlayerInfo) {
        this.mLivePlayerInfo = livePlayerInfo;
        mFocusNum = livePlayerInfo.getFansNum();
        mTvNickName.setText(livePlayerInfo.getNickname());
        mTvRoomNo.setText(livePlayerInfo.getRoomNo());
        mTvFocusNo.setText(mFocusNum + "");
        mTvHotNo.setText(livePlayerInfo.getHotNum() + "");
        mTvPlayerType.setText(livePlayerInfo.getSportType());
        GlideApp.with(this)
                .load(livePlayerInfo.getAvatar())
                .placeholder(R.drawable.icon_avatar)
                .error(R.drawable.icon_default_avatar)
                .circleCrop()
                .into(mIvAvatar);
        // The level badge is looked up by drawable name, so level 3 resolves "icon_player_level3".
        int res = FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_player_level" + livePlayerInfo.getLevel());
        GlideApp.with(this)
                .load(res)
                .into(mIvLevel);
        isFollow = livePlayerInfo.getIsFollow();
        if (isFollow == 1) {
            mIvIsFollow.setImageResource(R.drawable.icon_focused);
        } else {
            mIvIsFollow.setImageResource(R.drawable.icon_focus_yellow);
        }
    }

    @CheckNet
    final void reloadFocus(FocusChatAnchorParam focusChatAnchorParam) {
        liveViewModel.reloadFocusOn(focusChatAnchorParam);
    }

    private void updateFocusView(Lcee<Object> lcee) {
        // Loading shows the progress dialog and every later state hides it.
        switch (lcee.status) {
            case Loading:
                showDialog();
                break;
            case Content:
                hideDialog();
                // Content carries no follow state, so success is taken as the opposite of the
                // current flag, which matches onClick sending 1 when isFollow is not 1 and 0 when
                // it is. Example: isFollow 0 and count 10 become 1 and 11.
                if (isFollow == 0) {
                    isFollow = 1;
                    toast("关注成功");
                    mIvIsFollow.setImageResource(R.drawable.icon_focused);
                    mFocusNum++;
                    mTvFocusNo.setText(mFocusNum + "");
                    LiveDataBus.getInstance().with("live", UpdateEvent.class).postValue(new UpdateEvent(5,"on_chat",null));
                } else {
                    isFollow = 0;
                    toast("取关成功");
                    mIvIsFollow.setImageResource(R.drawable.icon_focus_yellow);
                    mFocusNum--;
                    mTvFocusNo.setText(mFocusNum + "");
                    LiveDataBus.getInstance().with("live", UpdateEvent.class).postValue(new UpdateEvent(5,"off_chat",null));
                }

                break;
            case Error:
                hideDialog();
                // Error shows the error's message as a toast and leaves the follow state
                // unchanged.
                toast(lcee.error.getMessage());
                break;
            // The login-related states only close the dialog; nothing on screen changes.
            case NOLOGIN:
                hideDialog();
                break;
            case REPEATLOGIN:
                hideDialog();
                break;
            case TOKENLOST:
                hideDialog();
                break;
            default:
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_live_player_isfollow) {
            //判断用户是否登录 未登录时不允许关注主播
            boolean isLogin = SPUtils.getInstance().getBoolean("IS_LOGIN");
            if (isLogin) {
                if (isFollow == 1) {
                    // Unfollowing asks for confirmation first; the request with second argument 0
                    // is sent only from onConfirm.
                    new FocusDialog.Builder(getAttachActivity()).setListener(new FocusDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            reloadFocus(new FocusChatAnchorParam(String.valueOf(mLivePlayerInfo.getAnchorId()), 0, 1, mLivePlayerInfo.getRoomNo()));
                        }
                    }).show();
                } else {
                    // The anchor id, as a string, is compared with the "userId" stored in the
                    // "user" preferences; if they are equal the tap only shows a toast and no
                    // request is sent.
                    if (!String.valueOf(mLivePlayerInfo.getAnchorId()).equals(SPUtils.getInstance("user").getString("userId"))) {
                        reloadFocus(new FocusChatAnchorParam(String.valueOf(mLivePlayerInfo.getAnchorId()), 1, 1, mLivePlayerInfo.getRoomNo()));
                    } else {
                        toast("不能关注自己");
                    }
                }
            } else {
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Inverts whatever the base class returns for the status bar font.
        return !super.statusBarDarkFont();
    }
}
