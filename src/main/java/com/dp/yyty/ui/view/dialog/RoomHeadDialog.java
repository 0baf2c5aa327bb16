/*
 * Shows a dialog that slides up from the bottom with a room member's avatar, name, id and fan
 * count, plus follow and invite buttons whose taps go to a caller's listener. Fluent setters fill
 * the views. setIsFans sets both the follow button label and the tag string that onClick reports
 * for either button, so it must run before a tap if the tag matters. Each tap cancels the dialog
 * first, then calls onSelected with the current tag and the tapped view id.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;

public final class RoomHeadDialog {
    private static final String TAG = "RoomHeadDialog";

    public static final class Builder extends BaseDialog.Builder<Builder> {
        private AppCompatImageView ivHead;
        private AppCompatTextView tvName;
        private AppCompatTextView tvUid;
        private AppCompatTextView tvFans;
        private AppCompatTextView tvFollow;

        private RoomHeadDialog.OnListener mListener;

        /**
         * Starts as the not-followed tag, so without setIsFans both buttons report
         * "anchor_follow".
         */
        private String MAITAG="anchor_follow";

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_head_room);
            setAnimStyle(AnimAction.BOTTOM);

            ivHead = (AppCompatImageView) findViewById(R.id.iv_head);
            tvName = (AppCompatTextView) findViewById(R.id.tv_name);
            tvUid = (AppCompatTextView) findViewById(R.id.tv_uid);
            tvFans = (AppCompatTextView) findViewById(R.id.tv_fans);
            tvFollow = (AppCompatTextView) findViewById(R.id.tv_follow);

            // The invitation button is registered for clicks even though no field holds it.
            setOnClickListener(R.id.tv_follow,R.id.tv_avther_invitation);
        }


        @Override
        public Builder setGravity(int gravity) {
            // A centred dialog uses the scale animation instead of the bottom slide. Any other
            // gravity keeps the BOTTOM style set in the constructor.
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                setAnimStyle(AnimAction.SCALE);
            }
            return super.setGravity(gravity);
        }

        public Builder setRoomHead(String url) {
            // Glide shows the default avatar while loading and again if loading fails, cropped to
            // a circle like the loaded image.
            Glide.with(ivHead).load(url).
                    placeholder(R.drawable.icon_default_avatar).
                    circleCrop().
                    error(R.drawable.icon_default_avatar).
                    into(ivHead);


            return this;
        }

        public Builder setPlName(String name) {
            tvName.setText(name);
            return this;
        }

        public Builder setUid(String uid) {
            tvUid.setText(uid);
            return this;
        }
        /**
         * Despite the parameter name, this sets the fan-count text.
         */
        public Builder setFans(String uid) {
            tvFans.setText(uid);
            return this;
        }


        public Builder setListener(RoomHeadDialog.OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Only 0 means not followed. Any other value, negative ones included, counts as followed,
         * so setIsFans(1) stores "anchor_unFollow" and shows the followed label.
         */
        public Builder setIsFans(int isFans) {
            if (isFans==0){
                MAITAG="anchor_follow";
                tvFollow.setText("关注");
            }else {
                MAITAG="anchor_unFollow";
                tvFollow.setText("已关注");
            }
            return this;
        }



        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_avther_invitation:
                    // 邀请连麦
                    getDialog().cancel();
                    // The invitation tap also sends MAITAG, so the listener must use the view id
                    // to tell this action from a follow tap.
                    mListener.onSelected(MAITAG,R.id.tv_avther_invitation);
                    break;

                case R.id.tv_follow:

                    // 关注主播
                    getDialog().cancel();
                    mListener.onSelected(MAITAG,R.id.tv_follow);

                    break;
                default:
                    Log.i(TAG, "RoomHeadDialog" + "---other click");
                    break;
            }
        }


    }

    public interface OnListener<T> {

        /**
         * 选择条目时回调
         */
        void onSelected(String tag,int view);
    }
}
