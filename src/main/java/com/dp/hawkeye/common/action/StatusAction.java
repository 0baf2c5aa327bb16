/*
 * Default methods that switch a HintLayout, supplied by the implementer through getHintLayout,
 * between loading, hidden, empty and error states. Each state method fetches the layout again,
 * calls show(), then sets an animation or icon, the hint text, the button mode and the click
 * listener. The resource-id variant of showLayout resolves the drawable and string against
 * ActivityStackManager's top activity. It then routes to the showButton variant or to the
 * hintButton variant according to showBtn. showError picks between a network message and a request
 * message from the current connectivity.
 */
package com.dp.hawkeye.common.action;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dapai.hawkeye.common.R;
import com.dp.hawkeye.common.helper.ActivityStackManager;
import com.dp.hawkeye.common.widget.HintLayout;

/**
 * Implementers supply only getHintLayout, and every other method here is a default built on it.
 */
public interface StatusAction {

    /**
     * 获取状态布局
     */
    HintLayout getHintLayout();

    default void showLoading() {
        showLoading(R.raw.loading);
    }

    /**
     * 显示加载中
     */
    default void showLoading(@RawRes int id) {
        HintLayout hintLayout = getHintLayout();
        hintLayout.show();
        hintLayout.setAnim(id);
        // Clears any hint text left over from an earlier empty or error state.
        hintLayout.setHint("");
        hintLayout.hintButton();
        // Drops any listener set by an earlier empty or error state, so a tap while loading does
        // not re-run it.
        hintLayout.setOnClickListener(null);
    }

    /**
     * 显示完成
     */
    default void showComplete() {
        HintLayout hintLayout = getHintLayout();
        // The null and isShow checks make this a no-op when no layout exists or it is already
        // hidden, so it can be called repeatedly.
        if (hintLayout != null && hintLayout.isShow()) {
            hintLayout.hide();
        }
    }

    default void showEmpty(View.OnClickListener listener) {
        // showBtn is false, so the empty state goes through showEmptyLayout and its hintButton
        // call.
        showLayout(R.drawable.ic_hint_empty, R.string.hint_layout_no_data, listener, false);
    }

    /**
     * 显示错误
     */
    default void showError(View.OnClickListener listener) {
        // If the application or the ConnectivityManager is unavailable, the checks fall through to
        // the request-error message below.
        Application application = ActivityStackManager.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                // No active network, or one that is not connected, selects the network-error
                // message.
                if (info == null || !info.isConnected()) {
                    // 判断网络连接状态
                    showLayout(R.drawable.ic_hint_error, R.string.hint_layout_error_network, listener, true);
                    // Returns so the request-error layout does not overwrite the network one.
                    return;
                }
            }
        }
        showLayout(R.drawable.ic_hint_error, R.string.hint_layout_error_request, listener, true);
    }

    /**
     * 显示布局
     */
    default void showLayout(@DrawableRes int icon, @StringRes int hint,
                            View.OnClickListener listener, boolean showBtn) {
        // true goes to the showButton variant and false to the hintButton variant; both read the
        // drawable and string from the current top activity.
        if (showBtn) {
            showLayout(ContextCompat.getDrawable(ActivityStackManager.getInstance().getTopActivity(), icon),
                    ActivityStackManager.getInstance().getTopActivity().getString(hint), listener);
        } else {
            showEmptyLayout(ContextCompat.getDrawable(ActivityStackManager.getInstance().getTopActivity(), icon),
                    ActivityStackManager.getInstance().getTopActivity().getString(hint), listener);
        }
    }

    default void showLayout(Drawable icon, CharSequence hint,
                            View.OnClickListener listener) {
        HintLayout hintLayout = getHintLayout();
        hintLayout.show();
        hintLayout.setIcon(icon);
        hintLayout.setHint(hint);
        hintLayout.showButton();
        hintLayout.setOnClickListener(listener);
    }

    default void showEmptyLayout(Drawable icon, CharSequence hint,
                            View.OnClickListener listener) {
        HintLayout hintLayout = getHintLayout();
        hintLayout.show();
        hintLayout.setIcon(icon);
        hintLayout.setHint(hint);
        hintLayout.hintButton();
        hintLayout.setOnClickListener(listener);
    }


}
