// Stand-in for zhpan's indicator interface: an indicator a BannerViewPager drives (page count, page changes).
package com.zhpan.indicator.base;

import androidx.viewpager.widget.ViewPager;

public interface IIndicator extends ViewPager.OnPageChangeListener {

    void setPageSize(int pageSize);

    void notifyDataChanged();
}
