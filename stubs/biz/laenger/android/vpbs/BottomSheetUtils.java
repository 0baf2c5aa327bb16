// Stand-in for laenger's BottomSheetUtils: ties a ViewPager inside a bottom sheet to the sheet's behavior.
package biz.laenger.android.vpbs;

import androidx.viewpager.widget.ViewPager;

public final class BottomSheetUtils {

    private BottomSheetUtils() {
    }

    public static void setupViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ViewPagerBottomSheetBehavior<?> behavior = ViewPagerBottomSheetBehavior.findFor(viewPager);
                if (behavior != null) behavior.invalidateScrollingChild();
            }
        });
    }
}
