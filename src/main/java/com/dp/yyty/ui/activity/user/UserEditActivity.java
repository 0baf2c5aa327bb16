/*
 * Shows a user's profile from Intent extras and lets the user change the avatar, nickname, sex,
 * birth date and address. Clicking the sex, birth or address row opens a picker dialog. The
 * dialog's show listener stores in mType which row is being edited, and the pick saves the chosen
 * value in a field and passes a parameter to UserViewModel. All four edit results from the view
 * model go to updateEditView, which on success copies the saved value into the row that mType
 * selects. Avatar and nickname changes arrive as events on the LiveDataBus key "avatar".
 */
package com.dp.yyty.ui.activity.user;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ObjectUtils;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.AddressParam;
import com.dp.yyty.bean.AvatarParam;
import com.dp.yyty.bean.BirthParam;
import com.dp.yyty.bean.SexParam;
import com.dp.yyty.bean.UpdateEvent;
import com.dp.yyty.databinding.ActivityUserInfoBinding;
import com.dp.yyty.http.response.user.Area;
import com.dp.yyty.ui.activity.picture.PhotoActivity;
import com.dp.yyty.ui.view.dialog.AddressDialog;
import com.dp.yyty.ui.view.dialog.DateDialog;
import com.dp.yyty.ui.view.dialog.PickDialog;
import com.dp.yyty.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserEditActivity extends MyActivity {
    private ActivityUserInfoBinding userInfoBinding;
    private AppCompatTextView mTvNickname;
    private AppCompatImageView mIvAvatar;
    private AppCompatTextView mTvSex;
    private AppCompatTextView mTvBirth;
    private AppCompatTextView mTvAddress;
    private AppCompatTextView mTvMobile;
    private AppCompatTextView mTvUid;
    /**
     * Values picked but not yet confirmed. The Content branch of updateEditView writes mSex,
     * mBirth, mProvince and mCity into their rows. initData fills mBirth, mProvince and mCity from
     * the extras first.
     */
    String mProvince;

    String mCity;
    String mSex;
    String mBirth;
    int mType;
    private String mNickName;
    private String mAvatarUrl;
    private int mGender;
    private String mMobile;
    private String mUid;

    private UserViewModel userViewModel;

    @Override
    protected void getLayoutId() {
        // Despite its name, this inflates the layout through data binding and caches the row
        // views. initView and initData write to these views, so they depend on this method having
        // run first.
        userInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);

        mTvNickname = userInfoBinding.tvEditNickname;
        mIvAvatar = userInfoBinding.ivUserInfoAvatar;
        mTvSex = userInfoBinding.tvEditSex;
        mTvBirth = userInfoBinding.tvEditBirth;
        mTvAddress = userInfoBinding.tvEditAddress;
        mTvMobile = userInfoBinding.tvEditMobile;
        mTvUid = userInfoBinding.tvEditUid;
    }

    @Override
    protected void initView() {
        // The nickname and avatar rows open other screens, and the sex, birth and address rows
        // open pickers. All of these clicks go to onClick.
        setOnClickListener(R.id.rl_edit_nickname, R.id.fl_head, R.id.rl_edit_sex,  R.id.rl_edit_birth, R.id.rl_edit_address);

        // Code 2 carries a new avatar: its bitmap is shown at once, and its message string becomes
        // the avatar parameter for the view model. Code 3 carries a new nickname, which is also
        // kept in mNickName so the nickname screen opens with the latest value. Other codes are
        // ignored.
        LiveDataBus.getInstance().with("avatar", UpdateEvent.class).observe(this, new Observer<UpdateEvent>() {
            @Override
            public void onChanged(UpdateEvent updateEvent) {
                if (updateEvent.getCode() == 2) {
                    GlideApp.with(getActivity()).load(updateEvent.getBitmap()).placeholder(R.drawable.icon_default_avatar)
                            .circleCrop().error(R.drawable.icon_logo).into(mIvAvatar);
                    reloadAvatar(new AvatarParam(updateEvent.getMsg()));
                } else if (updateEvent.getCode() == 3) {
                    mTvNickname.setText(updateEvent.getMsg());
                    mNickName = updateEvent.getMsg();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A missing string extra gives null and a missing sex gives 0, so the blocks below show
        // the secret label, 保密 or an empty row.
        mNickName = getIntent().getStringExtra("name");
        mBirth = getIntent().getStringExtra("age");
        mGender = getIntent().getIntExtra("sex", 0);
        mAvatarUrl = getIntent().getStringExtra("avatar");
        mProvince = getIntent().getStringExtra("province");
        mCity = getIntent().getStringExtra("city");
        mMobile = getIntent().getStringExtra("phone");
        mUid = getIntent().getStringExtra("id");

        GlideApp.with(this).load(mAvatarUrl).circleCrop()
                .placeholder(R.drawable.icon_avatar).error(R.drawable.icon_default_avatar).into(mIvAvatar);

        mTvNickname.setText(mNickName);
        // Sex code 0 is shown as secret, 1 as 男 and any other value as 女. The sex picker in
        // onClick sends these same codes.
        if (mGender == 0) {
            mTvSex.setText(R.string.me_sex_secret);
        } else if (1 == mGender) {
            mTvSex.setText("男");
        } else{
            mTvSex.setText("女");
        }

        // ObjectUtils.isEmpty is true for null and for an empty string, so both show 保密.
        if (!ObjectUtils.isEmpty(mBirth)) {
            mTvBirth.setText(mBirth);
        } else {
            mTvBirth.setText("保密");
        }

        // Both parts are needed. With only a province, for example, the row shows 保密, not half an
        // address; with both, they are joined by a space.
        if (!ObjectUtils.isEmpty(mProvince) && !ObjectUtils.isEmpty(mCity)) {
            mTvAddress.setText(mProvince + " " +mCity);
        } else {
            mTvAddress.setText("保密");
        }
        mTvMobile.setText(mMobile);
        mTvUid.setText(mUid);

        //ViewModel监听结果
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // The four edit results share one handler, so updateEditView picks the row from mType, not
        // from which LiveData fired.
        userViewModel.getAvatarEdit().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> state) {
                updateEditView(state);
            }
        });

        userViewModel.getSexEdit().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> state) {
                updateEditView(state);
            }
        });

        userViewModel.getBirthEdit().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> state) {
                updateEditView(state);
            }
        });

        userViewModel.getAddressEdit().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> state) {
                updateEditView(state);
            }
        });

        userViewModel.getArea().observe(this, new Observer<Lcee<List<Area>>>() {
            @Override
            public void onChanged(Lcee<List<Area>> listLcee) {
                updateAreaView(listLcee);
            }
        });
    }

    private void updateAreaView(Lcee<List<Area>> listLcee) {
        // Area results are only logged when content arrives; Loading and Error do nothing.
        switch (listLcee.status) {
            case Content:
                Log.d("zzy", "---area----: " + listLcee.data.getData().toString());
                break;
            case Loading:
                break;
            case Error:
                break;
        }
    }

    @CheckNet
    private void reloadAvatar(AvatarParam param) {
        // The request goes through the view model, and its outcome comes back through the
        // observers registered in initData.
        userViewModel.reloadAvatarEdit(param);
    }

    @CheckNet
    void reloadSex(SexParam param) {
        userViewModel.reloadSexEdit(param);
    }

    @CheckNet
    void reloadBirth(BirthParam param) {
        userViewModel.reloadBirthEdit(param);
    }

    @CheckNet
    void reloadAddress(AddressParam param) {
        userViewModel.reloadAddressEdit(param);
    }

    private void updateEditView(Lcee<Object> listLcee) {
        // Loading shows the progress dialog, and both Error and Content hide it again.
        switch (listLcee.status) {
            case Loading:
                showDialog();
                break;
            case Error:
                hideDialog();
                // The error's message is shown to the user, and the row keeps its old text.
                toast(listLcee.error.getMessage());
                mType = 0;
                break;
            case Content:
                hideDialog();
                // mType records which picker was shown last, and a failed edit clears it. A successful edit refreshes only the
                // row for that picker: 2 is sex, 3 is birth and 4 is address. Any other value
                // leaves every row untouched.
                if (mType == 2) {
                    mTvSex.setTextColor(getResources().getColor(R.color.white));
                    mTvSex.setText(mSex);
                } else if (mType == 3) {
                    mTvBirth.setTextColor(getResources().getColor(R.color.white));
                    mTvBirth.setText(mBirth);
                } else if (mType == 4) {
                    mTvAddress.setTextColor(getResources().getColor(R.color.white));
                    // Here province and city are joined with no space, unlike the space used in
                    // initData.
                    mTvAddress.setText(mProvince+mCity);
                }
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_edit_nickname:
                Intent intent = new Intent(this, NicknameActivity.class);
                // The current nickname is passed along; code 3 events keep mNickName up to date
                // for later clicks.
                intent.putExtra("name", mNickName);
                startActivity(intent);
                break;
            case R.id.fl_head:
                // Only the first selected path is logged here. The avatar row itself is updated by
                // code 2 bus events.
                PhotoActivity.start(getActivity(), new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        Log.d("zzy", "-------callback--------" + data.get(0));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.rl_edit_sex:
                // List positions map to sex codes out of order: position 0 保密 sends 0, position 1
                // 女 sends 2 and position 2 男 sends 1, which matches the display rule in initData.
                ArrayList<String> listSex = new ArrayList<>();
                listSex.add("保密");
                listSex.add("女");
                listSex.add("男");
                new PickDialog.Builder(this)
                        .setTitle("性别")
                        .setDataList(listSex)
                        .setListener(new PickDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int position) {
                                // The dialog is closed before the request, and mSex is set so the
                                // Content branch can show the chosen label.
                                dialog.cancel();
                                if (position == 0) {
                                    //保密
                                    mSex = "保密";
                                    reloadSex(new SexParam(0));
                                } else if (position == 1) {
                                    //女
                                    mSex = "女";
                                    reloadSex(new SexParam(2));
                                } else {
                                    mSex = "男";
                                    reloadSex(new SexParam(1));
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.cancel();
                            }
                        })
                        .show()
                        //显示事件监听
                        .addOnShowListener(new BaseDialog.OnShowListener() {
                            @Override
                            public void onShow(BaseDialog dialog) {
                                // Marks the sex row as the one a successful result should refresh.
                                mType = 2;
                            }
                        });
                break;
            case R.id.rl_edit_birth:
                new DateDialog.Builder(this)
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                dialog.cancel();
                                // The date is built without zero padding: year 2000, month 5, day
                                // 3 gives "2000-5-3". mBirth gets the same string, which the
                                // Content branch of updateEditView reads.
                                reloadBirth(new BirthParam(year + "-" + month + "-" + day));
                                mBirth = year + "-" + month + "-" + day;
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.cancel();
                            }
                        })

                        .show()
                        //显示事件监听
                        .addOnShowListener(new BaseDialog.OnShowListener() {
                            @Override
                            public void onShow(BaseDialog dialog) {
                                // Marks the birth row as the one a successful result should
                                // refresh.
                                mType = 3;
                            }
                        });
                break;
            case R.id.rl_edit_address:
                new AddressDialog.Builder(this)
                        .setTitle(getString(R.string.picker_address))
                        .setListener(new AddressDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, String province, String city) {
                                dialog.cancel();
                                // The picked province and city are saved for the Content branch of
                                // updateEditView, which joins them for the address row.
                                reloadAddress(new AddressParam(province, city));
                                mProvince = province;
                                mCity = city;
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                // Cancelling the address picker only shows a toast from this
                                // listener.
                                toast("取消了");
                            }
                        })
                        .show()
                        //显示事件监听
                        .addOnShowListener(new BaseDialog.OnShowListener() {
                            @Override
                            public void onShow(BaseDialog dialog) {
                                // Marks the address row as the one a successful result should
                                // refresh.
                                mType = 4;
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting for the status bar.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Likewise returns the opposite of the base class choice of dark status bar font.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public boolean isSwipeEnable() {
        // Swipe handling is turned on for this screen.
        return true;
    }
}
