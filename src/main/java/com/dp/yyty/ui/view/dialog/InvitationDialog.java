/*
 * Builds a bottom-sliding dialog that lists entries in a RecyclerView through an InvitationAdapter
 * whose rows use the member item layout. Every setList overload ends in setList(List), which
 * passes the data to the adapter; resource ids are first resolved to strings, and varargs are
 * wrapped as a list. A centered gravity switches the animation from a slide to a scale.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.hawkeye.common.common.MyAdapter;
import com.dp.yyty.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class InvitationDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        private final InvitationAdapter mAdapter;
        private boolean mAutoDismiss = true;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_invitation);
            setAnimStyle(AnimAction.BOTTOM);

            RecyclerView recyclerView = findViewById(R.id.rv_inviation);

            mAdapter = new InvitationAdapter(getContext());
            recyclerView.setAdapter(mAdapter);
        }

        @Override
        public Builder setGravity(int gravity) {
            if (gravity == Gravity.CENTER_VERTICAL
                    || gravity == Gravity.CENTER) {
                setAnimStyle(AnimAction.SCALE);
            }
            return super.setGravity(gravity);
        }

        /**
         * Resolves each string resource in order, so two ids yield a two-element list in the same
         * order.
         */
        public Builder setList(int... ids) {
            List<String> list = new ArrayList<>(ids.length);
            for (int id : ids) {
                list.add(getString(id));
            }
            return setList(list);
        }

        /**
         * Arrays.asList wraps the array as a fixed-size list backed by it, rather than building a
         * new list.
         */
        public Builder setList(String... data) {
            return setList(Arrays.asList(data));
        }

        /**
         * Takes a raw List so the other overloads can pass a List<String>; the adapter itself is
         * typed for Object items.
         */
        @SuppressWarnings("rawtypes")
        public Builder setList(List data) {
            mAdapter.setData(data);
            return this;
        }

        public Builder setAutoDismiss(boolean autodismiss) {
            mAutoDismiss = autodismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * 自定义适配器
         */
        private static final class InvitationAdapter extends MyAdapter<Object> {

            private InvitationAdapter(Context context) {
                super(context);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder();

            }

            final class ViewHolder extends MyAdapter.ViewHolder {

                ViewHolder() {
                    super(R.layout.item_member);
                }

                @Override
                public void onBindView(int position) {

                }
            }
        }
    }

    /**
     * Called for a clicked row, with its position and the item typed as T.
     */
    public interface OnListener<T> {
        /**
         * 当某个 Item 被点击时回调
         */
        void onSelected(BaseDialog dialog, int position, T t);
    }
}
