// Stand-in for laenger's ViewPagerBottomSheetDialog: Material's BottomSheetDialog whose sheet (id
// design_bottom_sheet) is driven by a ViewPagerBottomSheetBehavior; hiding the sheet cancels the dialog.
package biz.laenger.android.vpbs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * After each setContentView, swaps the behavior of the content's parent, if that parent sits in a
 * CoordinatorLayout, for a hideable ViewPagerBottomSheetBehavior tied to that sheet, which cancels
 * the dialog once the sheet is hidden.
 */
public class ViewPagerBottomSheetDialog extends BottomSheetDialog {

    public ViewPagerBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        useOwnBehavior(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        useOwnBehavior(view);
    }

    private void useOwnBehavior(View view) {
        if (!(view.getParent() instanceof View)) return;
        View sheet = (View) view.getParent();
        if (!(sheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) return;
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) sheet.getLayoutParams();
        ViewPagerBottomSheetBehavior<View> behavior = new ViewPagerBottomSheetBehavior<>();
        behavior.setHideable(true);
        behavior.attachSheet(sheet);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel();
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        lp.setBehavior(behavior);
    }
}
