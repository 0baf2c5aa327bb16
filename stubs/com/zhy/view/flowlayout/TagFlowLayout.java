// Stand-in for hongyang's TagFlowLayout: a FlowLayout whose tags come from a TagAdapter. Tapping a tag toggles its
// selection (at most max_select tags, -1 = no limit, read from the XML attribute max_select) and reports the selected
// positions to OnSelectListener. Selected tags are in the checked state, for selectors.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    /**
     * The selection is kept only in this set, and this stub saves no instance state. The library's
     * TagFlowLayout does save it, so there the selected positions come back when the view is
     * recreated.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;

    /**
     * This stub offers only this select callback. The library's TagFlowLayout also has an
     * OnTagClickListener that is told of every tap on a tag along with its position.
     */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max_select".equals(attrs.getAttributeName(i))) mSelectedMax = attrs.getAttributeIntValue(i, -1);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> pre = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView wrap = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            if (tag.getLayoutParams() != null) {
                wrap.setLayoutParams(generateLayoutParams(tag.getLayoutParams()));
            } else {
                wrap.setLayoutParams(generateDefaultLayoutParams());
            }
            wrap.addView(tag, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            addView(wrap);
            if (pre.contains(i)) {
                wrap.setChecked(true);
                mSelectedView.add(i);
                adapter.onSelected(i, tag);
            }
            final int position = i;
            wrap.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect((TagView) v, position);
                }
            });
        }
    }

    private void doSelect(TagView view, int position) {
        View tag = view.getChildAt(0);
        if (view.isChecked()) {
            view.setChecked(false);
            mSelectedView.remove(position);
            mTagAdapter.unSelected(position, tag);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int old = mSelectedView.iterator().next();
            TagView oldView = (TagView) getChildAt(old);
            oldView.setChecked(false);
            mTagAdapter.unSelected(old, oldView.getChildAt(0));
            mSelectedView.clear();
            view.setChecked(true);
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, tag);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        } else {
            view.setChecked(true);
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, tag);
        }
        if (mOnSelectListener != null) mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
    }

    /** Checkable wrapper around each tag view. */
    static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) mergeDrawableStates(states, CHECK_STATE);
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }
    }
}
