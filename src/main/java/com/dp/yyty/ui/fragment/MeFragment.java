/*
 * Drives the profile tab, filling its views from user, followed-anchor and coin data. getLayoutId
 * inflates the data-binding layout and caches view references, which initView then uses to
 * register clicks, seed a placeholder UserInfo and attach the horizontal followed list. initData
 * creates two fragment-scoped view models, observes their three LiveData streams and requests the
 * user. A Content user result stores the profile in SPUtils, switches the anchor and non-anchor
 * rows, and only then requests the followed list. Coins reload on every onResume, pull-to-refresh
 * repeats the user reload, and most clicks check the IS_LOGIN preference before opening a screen.
 */
package com.dp.yyty.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.utils.FindDrawableByName;
import com.dp.yyty.MainActivity;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.FocusListParam;
import com.dp.yyty.databinding.FragmentMeBinding;
import com.dp.yyty.http.response.user.UserFocus;
import com.dp.yyty.http.response.user.UserInfo;
import com.dp.yyty.ui.activity.author.StartVideoLiveActivity;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.activity.user.BrowserActivity;
import com.dp.yyty.ui.activity.user.MyAccountActivity;
import com.dp.yyty.ui.activity.user.SettingActivity;
import com.dp.yyty.ui.activity.user.UserEditActivity;
import com.dp.yyty.ui.activity.user.UserFocusActivity;
import com.dp.yyty.ui.adapter.MeFocusAdapter;
import com.dp.yyty.viewmodel.LiveViewModel;
import com.dp.yyty.viewmodel.UserViewModel;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so the fragment itself can be registered with the refresh layout in
 * initView.
 */
public class MeFragment extends MyFragment<MainActivity>
        implements OnRefreshListener {

    /**
     * View references copied out of the binding in getLayoutId; everything that reads them assumes
     * that method has run.
     */
    private AppCompatImageView mCoverImage, mAvatar, mUserEdit, mIvUserLevel;
    private LinearLayoutCompat mLlUserInfo;
    private AppCompatButton mUserLogin;
    private AppCompatTextView mTvCoins;
    private RelativeLayout mRlBecomePlayer, mRlAboutPlayer;
    private View mViewBecomeLine, mViewAboutLine;

    private RecyclerView mRvFocus;
    private MeFocusAdapter mMeFocusAdapter;
    /**
     * Backing list for the followed-anchor adapter, also read by position in the item click
     * listener, so the field and the adapter's data must stay the same list.
     */
    private List<UserFocus> mUserFocusList;

    private FragmentMeBinding fragmentMeBinding;
    private UserViewModel userViewModel;
    private LiveViewModel liveViewModel;
    /**
     * Drawable resource id looked up by name from the user's level, then handed to Glide for the
     * level badge.
     */
    private int mUserLevel;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Anchor flag from the last Content user result; only the exact string "1" counts as an
     * anchor, so null or any other value takes the non-anchor path here and in onClick.
     */
    private String isAnchor;

    public MeFragment() {
    }

    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        return fragment;
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so the returned root is left for the base
        // class to place.
        fragmentMeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, null, false);

        mCoverImage = fragmentMeBinding.ivUserBg;
        mAvatar = fragmentMeBinding.ivUserAvatar;
        mLlUserInfo = fragmentMeBinding.llUserInfo;
        mUserLogin = fragmentMeBinding.btnUserLogin;
        mUserEdit = fragmentMeBinding.ivUserEdit;
        mIvUserLevel = fragmentMeBinding.ivUserLevel;
        mRlBecomePlayer = fragmentMeBinding.rlBecomePlayer;
        mRlAboutPlayer = fragmentMeBinding.rlAboutPlayer;
        mViewAboutLine = fragmentMeBinding.vMeAboutLine;
        mViewBecomeLine = fragmentMeBinding.vMeBecomeLine;
        mTvCoins = fragmentMeBinding.tvMeAccountNum;
        mRvFocus = fragmentMeBinding.rvMeFocus;
        mRefreshLayout = fragmentMeBinding.srlMe;

        return fragmentMeBinding.getRoot();
    }

    @Override
    protected void initView() {

        // Created before the adapter so that the adapter and the click listener start out on the
        // same empty list.
        mUserFocusList = new ArrayList<>();

        // Placeholder with an empty name and room id and zero fans, so binding expressions and the
        // edit-screen extras have values before any server data arrives.
        UserInfo userInfo = new UserInfo();
        userInfo.setNickName("");
        userInfo.setRoomId("");
        userInfo.setFansNum(0);

        fragmentMeBinding.setUserInfo(userInfo);

        // Every id listed here is routed to onClick; an id missing from this list never reaches
        // its case there.
        setOnClickListener(R.id.iv_user_edit,
                R.id.rl_focus_player,
                R.id.rl_about_player,
                R.id.btn_user_login,
                R.id.rl_become_player,
                R.id.rl_setting,
                R.id.rl_my_account,
                R.id.rl_my_level,
                R.id.iv_user_avatar);

        mRvFocus.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        mMeFocusAdapter = new MeFocusAdapter(R.layout.item_me_user_focus, mUserFocusList);

        mRvFocus.setAdapter(mMeFocusAdapter);
        // Each extra is read from mUserFocusList at the tapped position, which matches the adapter
        // only because updateFocusView passes that same list to the adapter.
        mMeFocusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getAttachActivity(), LivingRoomActivity.class);
                intent.putExtra("name", mUserFocusList.get(position).getNickname());
                intent.putExtra("userId", mUserFocusList.get(position).getAnchorId());
                intent.putExtra("roomNo", mUserFocusList.get(position).getRoomNo());
                intent.putExtra("status", mUserFocusList.get(position).getLiveStatus());
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void initData() {
        // Both view models are scoped to this fragment, so the observers below and reload() all
        // talk to the same instances.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);

        // Passing the fragment as LifecycleOwner means results are delivered only while it is at
        // least started, and observers are removed when it is destroyed.
        userViewModel.getUser().observe(this, new Observer<Lcee<UserInfo>>() {
            @Override
            public void onChanged(Lcee<UserInfo> response) {
                updateUserView(response);
            }
        });

        userViewModel.getUserFocus().observe(this, new Observer<Lcee<List<UserFocus>>>() {
            @Override
            public void onChanged(Lcee<List<UserFocus>> response) {
                updateFocusView(response);
            }
        });

        liveViewModel.getUserCoins().observe(this, new Observer<Lcee<com.dp.yyty.http.response.user.UserCoins>>() {
            @Override
            public void onChanged(Lcee<com.dp.yyty.http.response.user.UserCoins> userCoins) {
                updateUserCoins(userCoins);
            }
        });

        // Only the user is loaded here; the followed list waits for a Content user result, and
        // coins are loaded in onResume.
        reload();
    }

    /**
     * Content shows the remaining balance as text, so a remaining sum of 120 becomes "120"; Error
     * and Empty both hide the view.
     */
    private void updateUserCoins(Lcee<com.dp.yyty.http.response.user.UserCoins> coinsResponse) {
        switch (coinsResponse.status) {
            case Content:
                mTvCoins.setVisibility(View.VISIBLE);
                mTvCoins.setText(coinsResponse.data.getData().getRemainingSum() + "");
                break;
            case Error:
                mTvCoins.setVisibility(View.GONE);
                break;
            case Empty:
                mTvCoins.setVisibility(View.GONE);
                mTvCoins.setText(0 + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is refetched after returning from another screen
        // such as the account page.
        liveViewModel.reLoadUserCoins(false);
    }

    /**
     * Applies a followed-list result. Only Content shows the list, while Empty and Error hide it.
     */
    private void updateFocusView(Lcee<List<UserFocus>> listResponse) {
        switch (listResponse.status) {
            case Content:
                hideDialog();
                mRvFocus.setVisibility(View.VISIBLE);
                mUserFocusList.clear();
                // The field is pointed at the new data and that same list is given to the adapter,
                // so the positions the click listener reads match the rows on screen.
                mUserFocusList = listResponse.data.getData();
                mMeFocusAdapter.setData$com_github_CymChad_brvah(mUserFocusList);
                mMeFocusAdapter.notifyDataSetChanged();
                break;
            case Empty:
                hideDialog();
                mRvFocus.setVisibility(View.GONE);
                break;
            case Error:
                mRvFocus.setVisibility(View.GONE);
                break;
            case REPEATLOGIN:
                hideDialog();
                break;
            case TOKENLOST:
                hideDialog();
            case NOLOGIN:
                hideDialog();
                break;
            default:
                break;
        }
    }

    @CheckNet
    private void reload() {
        // Requests the user profile; its Content result is what triggers the followed-list
        // request.
        userViewModel.reload(true);
    }

    /**
     * Applies a user result to the header, the anchor and non-anchor rows, and the login controls.
     */
    private void updateUserView(Lcee<UserInfo> userInfoResponse) {

        switch (userInfoResponse.status) {
            case Content:
                hideDialog();

                // Avatar and nickname go to the default SPUtils store but userId goes to the
                // "user" store, so anything reading them back must use the matching store.
                SPUtils.getInstance().put("avatar", userInfoResponse.data.getData().getAvatar());
                SPUtils.getInstance("user").put("userId", userInfoResponse.data.getData().getUserId());
                SPUtils.getInstance().put("nickname", userInfoResponse.data.getData().getNickName());
                isAnchor = userInfoResponse.data.getData().getIsAnchor();
                // Anchors see the about row and player level icons, and others see the become row
                // and user level icons. For example, level 3 resolves "icon_player_level3" for an
                // anchor and "icon_user_level3" otherwise.
                if ("1".equals(isAnchor)) {
                    //是主播
                    mRlAboutPlayer.setVisibility(View.VISIBLE);
                    mViewAboutLine.setVisibility(View.VISIBLE);
                    mRlBecomePlayer.setVisibility(View.GONE);
                    mViewBecomeLine.setVisibility(View.GONE);
                    mUserLevel = FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_player_level" + userInfoResponse.data.getData().getLevel());
                } else {
                    mRlAboutPlayer.setVisibility(View.GONE);
                    mRlBecomePlayer.setVisibility(View.VISIBLE);
                    mViewAboutLine.setVisibility(View.GONE);
                    mViewBecomeLine.setVisibility(View.VISIBLE);
                    mUserLevel = FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + userInfoResponse.data.getData().getLevel());
                }
                // The cover always comes from a bundled image, and only the avatar uses the server
                // URL.
                GlideApp.with(this).load(R.mipmap.ic_me_bg).centerCrop().placeholder(R.drawable.icon_default_holder).error(R.mipmap.ic_me_bg).into(mCoverImage);
                GlideApp.with(this).load(userInfoResponse.data.getData().getAvatar()).placeholder(R.drawable.icon_avatar).circleCrop().error(R.drawable.icon_default_avatar).into(mAvatar);

                GlideApp.with(this).load(mUserLevel).into(mIvUserLevel);

                // Switches from the guest layout to the signed-in layout by showing the info block
                // and edit icon and hiding the login button.
                mLlUserInfo.setVisibility(View.VISIBLE);
                mUserEdit.setVisibility(View.VISIBLE);
                mUserLogin.setVisibility(View.GONE);
                mRvFocus.setVisibility(View.VISIBLE);

                // Replaces the placeholder; onClick later reads this object for the edit-screen
                // extras.
                fragmentMeBinding.setUserInfo(userInfoResponse.data.getData());
                // The followed list is requested only after a successful user load, so no
                // followed-list request is made from a NOLOGIN or Error result.
                userViewModel.reloadFocus(new FocusListParam(0, 2));
                break;
            // Resets to the guest layout with a local avatar, the become row, the login button,
            // and the followed list hidden.
            case NOLOGIN:
                hideDialog();
                GlideApp.with(this).load(R.mipmap.ic_me_bg).centerCrop().placeholder(R.drawable.icon_default_holder).into(mCoverImage);
                GlideApp.with(this).load(R.drawable.icon_user_avatar).circleCrop().into(mAvatar);
                mRlAboutPlayer.setVisibility(View.GONE);
                mViewAboutLine.setVisibility(View.GONE);
                mRlBecomePlayer.setVisibility(View.VISIBLE);
                mViewBecomeLine.setVisibility(View.VISIBLE);
                mLlUserInfo.setVisibility(View.GONE);
                mUserEdit.setVisibility(View.GONE);
                mUserLogin.setVisibility(View.VISIBLE);
                mRvFocus.setVisibility(View.GONE);
                break;
            case Error:
                hideDialog();
                break;
            // Unlike NOLOGIN, this hides both the info block and the login button, and it leaves
            // the anchor rows and the followed list as they were.
            case Empty:
                hideDialog();
                GlideApp.with(this).load(R.mipmap.ic_me_bg).centerCrop().placeholder(R.drawable.icon_default_holder).error(R.mipmap.ic_me_bg).into(mCoverImage);
                GlideApp.with(this).load(R.drawable.icon_default_avatar).placeholder(R.drawable.icon_avatar).error(R.drawable.icon_default_avatar).circleCrop().into(mAvatar);

                mLlUserInfo.setVisibility(View.GONE);
                mUserEdit.setVisibility(View.GONE);
                mUserLogin.setVisibility(View.GONE);
                break;
            // Shows a toast saying the account is signed in on another device and asking the user
            // to sign in again, then opens the login screen.
            case REPEATLOGIN:
                hideDialog();
                ToastUtils.show("已在其他设备登录，请重新登录");
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            // TOKENLOST only hides the dialog and then drops into default, which does nothing
            // more.
            case TOKENLOST:
                hideDialog();
            default:
                break;
        }

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Dispatches the ids registered in initView.
        switch (view.getId()) {
            case R.id.btn_user_login:
                //用户登录
                startActivity(LoginActivity.class);
                break;
            case R.id.iv_user_edit:
            case R.id.iv_user_avatar:
                // When the IS_LOGIN flag is false or unset, tapping the avatar or edit icon does
                // nothing. Otherwise the extras come from the current bound UserInfo.
                if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                    Intent intent = new Intent(getAttachActivity(), UserEditActivity.class);
                    intent.putExtra("name", fragmentMeBinding.getUserInfo().getNickName());
                    intent.putExtra("avatar", fragmentMeBinding.getUserInfo().getAvatar());
                    intent.putExtra("sex", fragmentMeBinding.getUserInfo().getGender());
                    intent.putExtra("age", fragmentMeBinding.getUserInfo().getBirth());
                    intent.putExtra("province", fragmentMeBinding.getUserInfo().getProvince());
                    intent.putExtra("city", fragmentMeBinding.getUserInfo().getCity());
                    intent.putExtra("phone", fragmentMeBinding.getUserInfo().getMobile());
                    intent.putExtra("id", fragmentMeBinding.getUserInfo().getRoomId());
                    startActivity(intent);
                }
                break;
            case R.id.rl_about_player:
                if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                    // A signed-in user who is not an anchor gets no action here, since the row is
                    // normally hidden for them.
                    if ("1".equals(isAnchor)) {
                        //是主播
                        BrowserActivity.start(getAttachActivity(), "https://h5.example/anchor");
                    }
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.rl_focus_player:
                //关注的主播
                if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
                    startActivity(UserFocusActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_become_player:
                //成为主播
                if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                    startActivity(StartVideoLiveActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Settings, account and level pages open without any login check.
            case R.id.rl_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.rl_my_account:
                startActivity(MyAccountActivity.class);
                break;
            case R.id.rl_my_level:
                BrowserActivity.start(getAttachActivity(), "https://h5.example/grade");
                break;
            default:
                break;
        }
    }

    /**
     * Returns the opposite of the base class's default.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    /**
     * Inverts the base class's dark-font default, as isStatusBarEnabled does for its flag.
     */
    @Override
    protected boolean statusBarDarkFont() {
        // 返回深色字体
        return !super.statusBarDarkFont();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // reload() only starts the request, so the indicator is finished at once rather than when
        // the new data arrives.
        reload();
        refreshLayout.finishRefresh();
    }
}
