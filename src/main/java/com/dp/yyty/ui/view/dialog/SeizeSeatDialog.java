/*
 * Shows a dialog that slides up from the bottom for the person in a seat, with avatar, name, id
 * and fan count, and three actions: follow, leave the mic, and toggle a mic ban. Setters fill the
 * views and store two values that onClick reports later: the follow tag from setIsFans and the
 * seat position from setNum. Each tap dismisses the dialog before calling the listener. The follow
 * button calls the String overload of onSelected; the other two call the int overload with the
 * position. Every call passes the tapped view id, so the listener can tell the leave and ban
 * actions apart.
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

public final class SeizeSeatDialog {
    private static final String TAG = "SeizeSeatDialog";

    public static final class Builder extends BaseDialog.Builder<SeizeSeatDialog.Builder> {
        private AppCompatImageView ivHead;
        private AppCompatTextView tvName;
        private AppCompatTextView tvUid;
        private AppCompatTextView tvFans;
        private AppCompatTextView tvProhibition;
        private AppCompatTextView tvAncherFollowMai;

        private SeizeSeatDialog.Builder.OnListener mListener;

        /**
         * setIsFans writes this field. Only the follow button sends it.
         */
        private String MAITAG="prohibition";
        /**
         * -1 means no seat was given. It is reported unchanged if setNum is never called.
         */
        private int position=-1;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_watch_room);
            setAnimStyle(AnimAction.BOTTOM);

            ivHead = (AppCompatImageView) findViewById(R.id.iv_head);
            tvName = (AppCompatTextView) findViewById(R.id.tv_name);
            tvUid = (AppCompatTextView) findViewById(R.id.tv_uid);
            tvFans = (AppCompatTextView) findViewById(R.id.tv_fans);
            tvProhibition = (AppCompatTextView) findViewById(R.id.tv_prohibition);
            tvAncherFollowMai = (AppCompatTextView) findViewById(R.id.tv_ancher_follow_mai);

            // Three buttons are registered. Any other click reaching onClick falls to the default
            // branch.
            setOnClickListener(R.id.tv_ancher_follow_mai,R.id.tv_lower,R.id.tv_prohibition);
        }


        @Override
        public SeizeSeatDialog.Builder setGravity(int gravity) {
            // A centred dialog switches to the scale animation. Other gravities keep the bottom
            // slide.
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                setAnimStyle(AnimAction.SCALE);
            }
            return super.setGravity(gravity);
        }

        public SeizeSeatDialog.Builder setRoomHead(String url) {
            Glide.with(ivHead).load(url).
                    placeholder(R.drawable.icon_default_avatar).
                    circleCrop().
                    error(R.drawable.icon_default_avatar).
                    into(ivHead);

            return this;
        }

        public SeizeSeatDialog.Builder setPlName(String name) {
            tvName.setText(name);
            return this;
        }

        public SeizeSeatDialog.Builder setIsFans(int isFans) {

            // For example, setIsFans(0) stores "seatFollow" with the follow label, and
            // setIsFans(2) stores "unSeatFollow" with the followed label.
            if (isFans==0){
                MAITAG="seatFollow";
                tvAncherFollowMai.setText("关注");
            }else {
                MAITAG="unSeatFollow";
                tvAncherFollowMai.setText("已关注");
            }
            return this;
        }

        /**
         * Only the label changes here. The ban state is not stored, so onClick reports the same
         * position either way and the listener must know the current state itself.
         */
        public SeizeSeatDialog.Builder setIsBan(int isBan) {

            if (isBan==0){
                tvProhibition.setText("禁麦");
            }else {
                tvProhibition.setText("解禁");
            }
            return this;
        }

        /**
         * Stores the seat position that the leave and ban taps report. Nothing else reads it.
         */
        public SeizeSeatDialog.Builder setNum(int position) {

            this.position=position;
            return this;
        }

        public SeizeSeatDialog.Builder setUid(String uid) {
            tvUid.setText(uid);
            return this;
        }
        /**
         * Despite the parameter name, this sets the fan-count text.
         */
        public SeizeSeatDialog.Builder setFans(String uid) {
            tvFans.setText(uid);
            return this;
        }


        public SeizeSeatDialog.Builder setListener(SeizeSeatDialog.Builder.OnListener listener) {
            mListener = listener;
            return this;
        }


        @Override
        public void onClick(View v) {
            // Every branch dismisses before calling mListener, so the listener runs with the
            // dialog already closing.
            switch (v.getId()) {
                case R.id.tv_ancher_follow_mai:
                    // 关注主播
                    dismiss();
                    mListener.onSelected(MAITAG,R.id.tv_ancher_follow_mai);
                    break;

                case R.id.tv_lower:

                    // 下麦
                    dismiss();
                    // The int overload is chosen here because position is an int. The listener
                    // gets the seat position, not the follow tag.
                    mListener.onSelected(position,R.id.tv_lower);

                    break;

                case R.id.tv_prohibition:

                    // 禁麦
                    dismiss();
                    mListener.onSelected(position,R.id.tv_prohibition);
                    break;
                default:
                    // Unlike RoomHeadDialog, an unrecognised click here also dismisses the dialog.
                    dismiss();
                    Log.i(TAG, "SeizeSeatDialog" + "---other click");
                    break;
            }
        }


        /**
         * Both overloads must be implemented. The String one receives follow taps and the int one
         * receives seat actions, each with the tapped view id.
         */
        public interface OnListener<T> {

            void onSelected(int position, int view);

            void onSelected(String tag, int view);
        }

    }
}
