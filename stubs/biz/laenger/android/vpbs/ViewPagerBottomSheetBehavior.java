// Stand-in for laenger's ViewPagerBottomSheetBehavior: Material's BottomSheetBehavior, re-laid out when the ViewPager
// inside the sheet changes page so the sheet scrolls with the page shown.
package biz.laenger.android.vpbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    private View mSheet;

    public ViewPagerBottomSheetBehavior() {
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void attachSheet(View sheet) {
        mSheet = sheet;
    }

    /** Looks for the scrolling child again (on the next layout of the sheet). */
    void invalidateScrollingChild() {
        if (mSheet != null) mSheet.requestLayout();
    }

    static ViewPagerBottomSheetBehavior<?> findFor(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getLayoutParams() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) {
                Object b = ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior();
                if (b instanceof ViewPagerBottomSheetBehavior) return (ViewPagerBottomSheetBehavior<?>) b;
            }
        }
        return null;
    }
}
