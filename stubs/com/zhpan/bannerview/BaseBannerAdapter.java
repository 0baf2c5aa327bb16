// Stand-in for zhpan BannerViewPager's BaseBannerAdapter: which layout a page uses, its holder, and the binding.
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract VH createViewHolder(View itemView, int viewType);

    public abstract int getLayoutId(int viewType);

    protected int getViewType(int position) {
        return 0;
    }
}
