/*
 * Screen for creating a chat room: the user types a room name, ticks a select button and may
 * replace the cover image. On each onResume, unless isCreate is set, it asks
 * CreateChatRoomViewModel for the current cover and its audit state, which setImageAudit displays.
 * Opening the picker menu, or receiving an UpdateEvent with code 8 over EventBus, sets isCreate so
 * the next resume does not reload the old cover over the new one; that event also supplies the
 * cover value sent with the create request. reCreate sends the space-stripped name and cover, and
 * toChatRoom shows progress, then opens ChatRoomActivity with the returned room number, shows a
 * failure toast, or goes to login when the token is lost.
 */
package com.dp.yyty.ui.activity.square;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.helper.InputTextHelper;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.ui.view.SelectButton;
import com.dp.hawkeye.common.widget.ClearEditText;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.aop.Permissions;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.UpdateEvent;
import com.dp.yyty.bean.voice.CreateChatRoomParam;
import com.dp.yyty.databinding.ActivityCreateChatRoomBinding;
import com.dp.yyty.http.response.square.CreateChatRoomBean;
import com.dp.yyty.http.response.square.ImageAuditBean;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.view.dialog.MenuDialog;
import com.dp.yyty.viewmodel.CreateChatRoomViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName CreateChatRoomActivity
 * 描 述：创建聊天房间
 **/
public class CreateChatRoomActivity extends MyActivity {

    private CreateChatRoomViewModel createChatRoomViewModel;

    private SelectButton selectButton;
    private ClearEditText edtInform;
    /**
     * tvStatus shows the audit status name only while the loaded cover has status 0; it is hidden
     * otherwise and whenever a new cover arrives.
     */
    private AppCompatTextView tvInformLength,tvStatus;
    private AppCompatButton btnCreate;
    /**
     * Copy of the tick state, taken on each tap of selectButton; the enable rule in initView reads
     * selectButton directly instead.
     */
    private boolean isChecked;
    private AppCompatImageView ivChatImage;
    /**
     * Sent with the create request; stays empty unless an UpdateEvent with code 8 supplies a
     * value.
     */
    private String coverImage = "";
    /**
     * Blocks the cover reload in onResume. It is set when the picker menu opens or a new cover
     * arrives, and cleared only after a room is created successfully.
     */
    private boolean isCreate = false;
    private ActivityCreateChatRoomBinding createChatRoomBinding;

    @Override
    protected void getLayoutId() {
        createChatRoomBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_chat_room);
        selectButton = createChatRoomBinding.selectButten;
        edtInform = createChatRoomBinding.edtInform;
        btnCreate =createChatRoomBinding.btnCreate;
        tvInformLength = createChatRoomBinding.tvInformLength;
        ivChatImage = createChatRoomBinding.ivChatImage;
        tvStatus = createChatRoomBinding.tvStatus;
    }

    @Override
    protected void initView() {

        // btnCreate is enabled only while the agreement is ticked and the name, with all spaces
        // removed, has 1 to 15 characters; "a b c" counts as 3.
        InputTextHelper.with(this)
                .addView(edtInform)
                .setMain(btnCreate)
                .setListener(helper -> selectButton.isChecked() && edtInform.getText().toString().replaceAll(" ","").length() > 0 && edtInform.getText().toString().replaceAll(" ","").length() <= 15)
                .build();
        edtInform.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, while the enable rule strips every space:
                // "a b" shows 3/15 but counts as 2. The text colour follows only non-blank
                // content; enabling is decided by the rule above and the tick handler.
                tvInformLength.setText(s.toString().trim().length()+"/"+ 15);
                if (s.toString().trim().length() > 0){
                    btnCreate.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btnCreate.setTextColor(getResources().getColor(R.color.item_news_text));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Routes taps on these four views to onClick.
        setOnClickListener(R.id.iv_close, R.id.btn_create, R.id.selectButten, R.id.rl_replace);

        //注册eventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Both results come back through these observers: creation goes to toChatRoom and the
        // cover lookup goes to setImageAudit.
        createChatRoomViewModel = ViewModelProviders.of(this).get(CreateChatRoomViewModel.class);
        createChatRoomViewModel.createChatRoom().observe(this, this::toChatRoom);
        createChatRoomViewModel.imageAudit().observe(this, this::setImageAudit);

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create:
                reCreate();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_replace:
                // Set before the picker opens, so returning from the camera or gallery screen does
                // not trigger onResume's cover reload and overwrite the chosen cover.
                isCreate = true;
                List<String> list = new ArrayList<>();
                list.add("拍照");
                list.add("从相册中选择");
                new MenuDialog.Builder(this)
                        .setList(list)
                        .setListener(new MenuDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, int position, String string) {
                                // Position 0 is the camera entry and position 1 the gallery entry,
                                // matching the order in which they were added to list.
                                if (position == 0) {
                                    SquareCameraActivity.start(getActivity(), new SquareCameraActivity.OnCameraListener() {
                                        @Override
                                        public void onSelected(File file) {

                                        }
                                    });
                                }
                                if (position == 1) {
                                    SquarePhotoActivity.start(getActivity(), new SquarePhotoActivity.OnPhotoSelectListener() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onSelected(List<String> data) {

                                        }
                                    });
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.selectButten:
                // When ticked, the button uses the same rule as initView: stripped length 1 to 15.
                // For example, ticking with the name "   " leaves it disabled, because the
                // stripped length is 0. Unticking always disables it.
                isChecked = selectButton.isChecked();
                if (isChecked) {
                    selectButton.setButtonDrawable(R.drawable.tick_checked);
                    btnCreate.setEnabled(edtInform.getText().toString().replaceAll(" ","").length() > 0 && edtInform.getText().toString().replaceAll(" ","").length() <= 15);
                    btnCreate.setTextColor(getResources().getColor(R.color.white));
                } else {
                    selectButton.setButtonDrawable(R.drawable.tick_unchecked);
                    btnCreate.setEnabled(false);
                    btnCreate.setTextColor(getResources().getColor(R.color.item_news_text));
                }
                break;
            default:
                break;
        }
    }


    @CheckNet
    private void createimageAudit() {
        createChatRoomViewModel.loadImageAudit(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while a new cover is pending, so the server's stored cover does not replace it.
        if (!isCreate){
            createimageAudit();
        }

    }

    private void setImageAudit(Lcee<ImageAuditBean> status){
        switch (status.status){
            case Content:
                ImageAuditBean imageAuditBean = status.data.getData();
                Glide.with(this)
                        .load(imageAuditBean.getCoverImageUrl())
                        .placeholder(R.drawable.icon_cover)
                        .error(R.drawable.icon_cover)
                        .into(ivChatImage);
                // Status 0 shows the status name over the cover; any other status hides the label.
                if (imageAuditBean.getStatus() == 0){
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(imageAuditBean.getStatusName());
                }else {
                    tvStatus.setVisibility(View.GONE);
                }
                break;
            case Error:
            case Empty:
                toast(getString(R.string.get_fail));
                break;
            // A lost token closes this screen and opens login instead of showing an error toast.
            case TOKENLOST:
                hideDialog();
                startActivity(LoginActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    private void toChatRoom(Lcee<CreateChatRoomBean> status){
        switch (status.status) {
            case Loading:
                showDialogCustom(R.string.create_room);
                break;
            case Content:
                hideDialog();
                // Cleared so that a later resume reloads the cover from the server again.
                isCreate = false;
                CreateChatRoomBean createChatRoomBean = status.data.getData();
                toJump(createChatRoomBean.getRoomNo());
                break;
            case Error:
            case Empty:
                hideDialog();
                toast(getString(R.string.create_room_fail));
                break;
            case TOKENLOST:
                hideDialog();
                startActivity(LoginActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Permissions({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void toJump(final String roomNo){
        // Passes the room number as the "roomNo" extra and closes this screen, so Back from the
        // room skips the creation form.
        Intent intent = new Intent(this, ChatRoomActivity.class);
        intent.putExtra("roomNo", roomNo);
        startActivity(intent);
        finish();
    }


    @CheckNet
    private void reCreate(){
        // Every space is removed, not just leading and trailing ones: " my room " is sent as
        // "myroom".
        String name = edtInform.getText().toString().replaceAll(" ","");
        createChatRoomViewModel.loadCreateChatRoom(new CreateChatRoomParam(name,coverImage));
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAvatar(UpdateEvent updateEvent){
        // Only code 8 is handled and other UpdateEvents are ignored. The bitmap is only displayed,
        // while getMsg is the value later sent as the cover.
        if (updateEvent.getCode() == 8){
            isCreate = true;
            tvStatus.setVisibility(View.GONE);
            GlideApp.with(this)
                    .load(updateEvent.getBitmap())
                    .placeholder(R.drawable.icon_default_avatar)
                    .error(R.drawable.icon_logo)
                    .into(ivChatImage);
            coverImage = updateEvent.getMsg();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
