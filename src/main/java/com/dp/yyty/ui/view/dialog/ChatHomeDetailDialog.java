/*
 * Shows a room's details in a dialog: cover image, title, host, description, and either an
 * administration entry or a follow control. The Builder inflates the layout once in its
 * constructor and keeps the views it finds, so each chained setter writes straight into those
 * views. Taps on the administration text or the follow row cancel the dialog and then pass the
 * tapped view's id to the listener given through setListener.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;

public final class ChatHomeDetailDialog {
    private static final String TAG = "ChatHomeDetailDialog";

    public ChatHomeDetailDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder>{
        private OnListener mListener;
        private AppCompatImageView ivRoomHead;
        private AppCompatTextView tvRoomTitle;
        private AppCompatTextView tvAnchor;
        private AppCompatTextView tvRoomDetail;
        private AppCompatTextView tvRoomAdministration;
        private LinearLayoutCompat llFollow;
        private AppCompatImageView ivFollow;
        private AppCompatTextView tvFollowAncher;

        public Builder(Context context) {
            super(context);
            // The content view must be set before the findViewById calls below, or they have no
            // layout to search.
            setContentView(R.layout.dialog_detail_room);
            setAnimStyle(AnimAction.BOTTOM);
            ivRoomHead=findViewById(R.id.iv_room_head);
            tvRoomTitle=findViewById(R.id.tv_room_title);
            tvAnchor=findViewById(R.id.tv_anchor);
            tvRoomDetail=findViewById(R.id.tv_room_detail);
            tvRoomAdministration=findViewById(R.id.tv_room_Administration);
            llFollow=findViewById(R.id.ll_follow);
            ivFollow=findViewById(R.id.iv_follow);
            tvFollowAncher=findViewById(R.id.tv_follow_ancher);

            // Only these two ids are routed to onClick, and each matches a case in the switch.
            setOnClickListener(R.id.tv_room_Administration,R.id.ll_follow);
        }

        /**
         * Only an exact match on CENTER or CENTER_VERTICAL swaps the bottom slide set in the
         * constructor for a scale animation. Combined flags such as CENTER | TOP don't match, so
         * Gravity.BOTTOM or TOP keeps AnimAction.BOTTOM.
         */
        @Override
        public Builder setGravity(int gravity) {
            if(gravity==Gravity.CENTER_VERTICAL||gravity==Gravity.CENTER)
                setAnimStyle(AnimAction.SCALE);
            return super.setGravity(gravity);
        }


        @Override
        public void onClick(View v) {
           switch (v.getId())
            {
                case R.id.tv_room_Administration:
                    // The dialog is cancelled before the listener runs, so it is already closing
                    // when the callback acts.
                    getDialog().cancel();
                    mListener.onSelected(R.id.tv_room_Administration);
                    break;
                case R.id.ll_follow:
                    getDialog().cancel();
                    mListener.onSelected(R.id.ll_follow);
                    break;
                default:
                    Log.i(TAG, "ChatHomeDetailDialogother click");
                    break;
            }
        }
        /**
         * Glide loads the image asynchronously and ties the request to the cover view. It shows
         * icon_cover while loading and keeps it if the load fails.
         */
        public Builder setRoomHead(String image){
            Glide.with(ivRoomHead)
                    .load(image)
                    .placeholder(R.drawable.icon_cover)
                    .error(R.drawable.icon_cover)
                    .into(ivRoomHead);
            return this;
        }

        public Builder setRoomTitle(String title) {
            tvRoomTitle.setText(title);
            return this;
        }

        /**
         * An isowner of 0 hides the administration entry and shows the follow row; any other value
         * does the reverse. isfollow is read only when isowner is 0: 0 gives the icon_guanzhu icon
         * and the follow label, and any other value gives icon_gz and the already-followed label.
         * For example, setIsOwer(0, 1) shows the follow row with icon_gz.
         */
        public Builder setIsOwer(int isowner ,int isfollow) {
            if(isowner==0)
            {
                tvRoomAdministration.setVisibility(View.GONE);
                llFollow.setVisibility(View.VISIBLE);
                if(isfollow==0)
                {
                    ivFollow.setBackgroundResource(R.drawable.icon_guanzhu);
                    tvFollowAncher.setText("关注");
                }else {
                    ivFollow.setBackgroundResource(R.drawable.icon_gz);
                    tvFollowAncher.setText("已关注");
                }
            }else {
                tvRoomAdministration.setVisibility(View.VISIBLE);
                llFollow.setVisibility(View.GONE);

            }
            return this;
        }

        public Builder setAnchor(String anchor){
            tvAnchor.setText(anchor);
            return this;
        }
        public Builder setRoomDetail(String detail){
            tvRoomDetail.setText(detail);
            return this;
        }
        /**
         * Set this before either registered view can be tapped, because onClick calls the listener
         * directly.
         */
        public Builder setListener(OnListener listener){
            this.mListener = listener;
            return this;
        }

    }

    /**
     * The callback receives R.id.tv_room_Administration or R.id.ll_follow, after the dialog has
     * been cancelled.
     */
    public interface OnListener<T> {

        /**
         * 选择条目回调
         */
        void onSelected( int viewId);
    }
}
