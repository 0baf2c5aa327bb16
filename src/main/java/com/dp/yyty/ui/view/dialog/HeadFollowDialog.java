/*
 * Builds a bottom-sliding card showing a user's avatar, name, id and fan count, along with a
 * report row and an action button. setButtenText decides which of these controls are visible, what
 * the button says, and an action tag string. Tapping report or the button dismisses the card and
 * passes that tag plus the tapped view id to an OnListener. A centered gravity switches the
 * animation from a slide to a scale.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;

public final class HeadFollowDialog {

    private static final String TAG = "HeadFollowDialog";

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private AppCompatImageView ivHead;
        private AppCompatTextView tvName;
        private AppCompatTextView tvUid;
        private AppCompatTextView tvFans;
        private AppCompatImageView ivFollow;
        private LinearLayoutCompat llJubao;
        private LinearLayoutCompat llButten;
        private AppCompatImageView ivAcather;
        private AppCompatTextView tvAncherFollow;
        /**
         * Action tag set by setButtenText. Inside Builder this field hides the outer TAG constant,
         * so it is what onSelected receives and what the log line uses as its tag.
         */
        private String TAG;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_head_follow);
            setAnimStyle(AnimAction.BOTTOM);

            ivHead = findViewById(R.id.iv_head);
            tvName = findViewById(R.id.tv_name);
            tvUid = findViewById(R.id.tv_uid);
            tvFans = findViewById(R.id.tv_fans);
            llJubao = findViewById(R.id.ll_jubao);
            llButten = findViewById(R.id.ll_butten);
            ivFollow = findViewById(R.id.iv_follow);
            tvAncherFollow = findViewById(R.id.tv_ancher_follow);
            ivAcather = findViewById(R.id.iv_acather);

            setOnClickListener(R.id.tv_ancher_follow, R.id.ll_jubao);
        }

        public Builder setRoomHead(String head){
            // Loads the avatar cropped to a circle, showing the default avatar while loading and
            // whenever loading fails.
            Glide.with(ivHead).load(head).placeholder(R.drawable.icon_default_avatar).circleCrop().error(R.drawable.icon_default_avatar).into(ivHead);
            return this;
        }
        public Builder setPlName(String PlName){
            tvName.setText(PlName);
            return this;
        }
        public Builder setUid(String uid){
            tvUid.setText(uid);
            return this;
        }
        public Builder setFans(String fans){
            tvFans.setText(fans);
            return this;
        }
        /**
         * state picks one of five layouts; any other value changes nothing, and a null state
         * throws NullPointerException from the string switch. attend 0 means not yet followed; any
         * other value means followed.
         */
        public Builder setButtenText(String state,int attend) {
            switch (state) {
                // The viewer's own card: report and the extra image are hidden, and the button
                // offers leaving the mic, tagged xia.
                case "isMe":
                    llJubao.setVisibility(View.GONE);
                    ivAcather.setVisibility(View.GONE);
                    ivFollow.setBackgroundResource(R.drawable.icon_xia);
                    tvAncherFollow.setText("下麦旁听");
                    TAG="xia";
                    break;
                // Anchor card with report, button row and extra image all shown; its tags carry an
                // anchor_ prefix, distinct from the follow and unFollow tags of the other case.
                case "anchor0":
                    llJubao.setVisibility(View.VISIBLE);
                    llButten.setVisibility(View.VISIBLE);
                    ivAcather.setVisibility(View.VISIBLE);
                    if (attend==0){
//                        关注
                        ivFollow.setBackgroundResource(R.drawable.icon_guanzhu);
                        tvAncherFollow.setText("关注");
                        TAG="anchor_follow";
                    }else {
//                        已关注
                        ivFollow.setBackgroundResource(R.drawable.icon_gz);
                        tvAncherFollow.setText("已关注");
                        TAG="anchor_unFollow";
                    }
                    break;
                // Hides report and the button row but shows the extra image. TAG is not assigned
                // here, so it keeps any earlier value or stays null.
                case "anchor1":
                    llJubao.setVisibility(View.GONE);
                    llButten.setVisibility(View.GONE);
                    ivAcather.setVisibility(View.VISIBLE);
                    break;
                case "other":
                    llJubao.setVisibility(View.GONE);
                    ivAcather.setVisibility(View.GONE);
//                    判断是否关注
                    if (attend==0){
//                        关注
                        ivFollow.setBackgroundResource(R.drawable.icon_guanzhu);
                        tvAncherFollow.setText("关注");
                        TAG="follow";
                    }else {
//                        已关注
                        ivFollow.setBackgroundResource(R.drawable.icon_gz);
                        tvAncherFollow.setText("已关注");
                        TAG="unFollow";
                    }
                    break;
                // Hides report, the button row and the extra image, leaving only the profile
                // fields; TAG is not assigned here either.
                case "isMetoWatch":
                    llJubao.setVisibility(View.GONE);
                    llButten.setVisibility(View.GONE);
                    ivAcather.setVisibility(View.GONE);
                    break;
            }
            return this;
        }
        @Override
        public Builder setGravity(int gravity) {
            // Only an exact CENTER or CENTER_VERTICAL value switches to the scale animation; a
            // combined value such as CENTER_VERTICAL|LEFT keeps the bottom slide set in the
            // constructor.
            if (gravity == Gravity.CENTER_VERTICAL
                    || gravity == Gravity.CENTER) {
                setAnimStyle(AnimAction.SCALE);
            }
            return super.setGravity(gravity);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Both registered views dismiss the card and then report the current TAG with the tapped
         * id. The listener is called without a null check, so it must be set before either can be
         * tapped.
         */
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.ll_jubao) {
                dismiss();
                mListener.onSelected(TAG, R.id.ll_jubao);
            } else if (id == R.id.tv_ancher_follow) {
                dismiss();
                mListener.onSelected(TAG, R.id.tv_ancher_follow);
            } else {
                dismiss();
                Log.i(TAG,TAG+"---other click");
            }
        }
    }

    public interface OnListener<T> {

         /**
          * view carries the action tag chosen by setButtenText, and id is the tapped view's id.
          */
         void onSelected(String view, @IdRes int id);

    }
}
