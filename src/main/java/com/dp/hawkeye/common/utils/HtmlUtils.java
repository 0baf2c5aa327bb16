/*
 * Renders an HTML string into one TextView and answers each <img> tag with an empty
 * LevelListDrawable placeholder that Glide fills in later. When a picture arrives, it is scaled to
 * the view's content width with its aspect ratio kept and set as the placeholder's level 1. The
 * text is then set again so the layout picks up the new bounds. The context and view are fixed at
 * construction and shared by every load.
 */
package com.dp.hawkeye.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows HTML in a TextView, loading its <img> pictures with Glide; each picture is scaled to the
 * text's width and the text is laid out again when it arrives.
 */
public class HtmlUtils {

    private final Context mContext;
    private final TextView mTextView;

    public HtmlUtils(Context context, TextView textView) {
        mContext = context;
        mTextView = textView;
    }

    public void setHtmlWithPic(String html) {
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml calls getDrawable once for each <img> source while parsing, and
        // LinkMovementMethod makes the links in the HTML respond to taps.
        mTextView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, this::getDrawable, null));
    }

    private Drawable getDrawable(String source) {
        // Returned at once with no level drawn and zero bounds, so the picture takes no space
        // until its load completes.
        final LevelListDrawable holder = new LevelListDrawable();
        Glide.with(mContext).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The width available inside the padding; it is 0 or less before the view has been
                // laid out.
                int width = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                // Height is scaled by the same factor as width, so a 400x300 picture in a text 800
                // px wide becomes 800x600. Without a laid-out width or an intrinsic width, the
                // picture keeps its own size.
                if (width > 0 && w > 0) {
                    h = (int) ((float) h * width / w);
                    w = width;
                }
                // Level 1 selects the loaded picture; before this call no level matches any
                // drawable.
                holder.addLevel(1, 1, resource);
                holder.setBounds(0, 0, w, h);
                holder.setLevel(1);
                // Lays the text out again with the picture's size.
                mTextView.setText(mTextView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
