/*
 * Binds the chat room welcome layout to its views: mapBindings fills a four-slot array, the
 * content edit box, title bar and welcome length text go to the parent binding, and the root
 * layout stays here. Nothing is bound to data, so invalidateAll, requestRebind and executeBindings
 * only set and clear one dirty flag.
 */
package com.dp.yyty.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public class ActivityChatRoomWelcomeBindingImpl extends ActivityChatRoomWelcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.edt_content, 2);
        // Slots 1 to 3 hold the ids and slot 0 the root, so mapBindings below gets a size of 4.
        sViewsWithIds.put(R.id.tv_welcome_length, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityChatRoomWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityChatRoomWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], [1] and [3] must keep matching the slots above; the 0 is the
        // observable-field count.
        super(bindingComponent, root, 0
            , (com.dp.hawkeye.common.widget.RegexEditText) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so the first rebind is requested only once every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under one lock, so a rebind requested meanwhile leaves a
            // new non-zero flag.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
