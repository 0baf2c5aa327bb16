/*
 * Builds a dialog with one edit field that slides in from the bottom. When the keyboard's send
 * action fires, the nested Builder strips spaces and line breaks from the text and passes it to
 * the registered OnListener, or shows a toast if the result exceeds 30 characters. The outer class
 * only supplies empty soft-keyboard callbacks, so all behavior sits in Builder, which is both the
 * BaseDialog builder and the field's editor-action listener.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dueeeke.videocontroller.utils.KeyboardUtils;
import com.dueeeke.videocontroller.utils.KeyboardWatcher;

public final class FullEditViewDialog implements KeyboardWatcher.SoftKeyboardStateListener  {


    public interface OnListener {
        void onConfirm(BaseDialog dialog, String content);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements TextView.OnEditorActionListener {

        private OnListener mListener;

        private AppCompatEditText mEdtFullChat;

        /**
         * The content view must be set before findViewById, because the edit field is looked up
         * inside that layout.
         */
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_full_edit);
            setAnimStyle(AnimAction.BOTTOM);
            mEdtFullChat = findViewById(R.id.edt_full_chat);
            mEdtFullChat.setOnEditorActionListener(this);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public Builder addOnShowListener(BaseDialog.OnShowListener listener) {
            // The keyboard is requested at the moment a show listener is registered, not inside
            // the listener when the dialog appears.
            KeyboardUtils.showKeyboard(mEdtFullChat);
            return super.addOnShowListener(listener);
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = mEdtFullChat.getText().toString().trim();
                // For example, " a b\n c " is trimmed to "a b\n c", then loses the newline and the
                // spaces to become "abc"; tabs stay, and the 30 limit counts UTF-16 chars after
                // removal.
                if(content.contains("\n")){
                    content = content.replaceAll("\n","");
                }
                if(content.contains(" ")){
                    content = content.replaceAll(" ","");
                }
                // 回调监听
                if (mListener != null) {
                    if(content.length() <= 30){
                        mListener.onConfirm(getDialog(),content);
                    }else{
                        Toast.makeText(getContext(), "不能超过30个字", Toast.LENGTH_SHORT).show();
                    }
                }
                // The send action is reported as handled even with no listener or over-long text,
                // so nothing else processes it.
                return true;
            }
            return false;
        }
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {

    }

    @Override
    public void onSoftKeyboardClosed() {

    }
}
