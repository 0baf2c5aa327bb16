/*
 * Loads the gift entry and exit view animations from XML resources and casts them to concrete
 * types; each call gives a new instance, and a resource with another root element fails the cast.
 */
package com.dueeeke.videocontroller.bean.gift.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.dueeeke.videocontroller.R;

public class AnimUtils {

    public static Animation getInAnimation(Context context){
        return (TranslateAnimation)AnimationUtils.loadAnimation(context, R.anim.gift_in);
    }

    public static AnimationSet getOutAnimation(Context context){
        return (AnimationSet)AnimationUtils.loadAnimation(context, R.anim.gift_out);
    }

}
