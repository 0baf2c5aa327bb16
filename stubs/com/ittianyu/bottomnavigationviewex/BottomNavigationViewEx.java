// Stand-in for ittianyu's BottomNavigationViewEx on Material 1.4.0's BottomNavigationView: the few extras MainActivity
// uses (animation switch, item view by index, select by index).
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** false: items keep their place and their labels (no shifting); true: Material's default. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_AUTO : LABEL_VISIBILITY_LABELED);
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return (BottomNavigationItemView) ((ViewGroup) getMenuView()).getChildAt(position);
    }

    /** Selects the item at this index as a tap would (the selection listener is called). */
    public BottomNavigationViewEx setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
        return this;
    }

    public int getCurrentItem() {
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i).getItemId() == getSelectedItemId()) return i;
        }
        return -1;
    }
}
