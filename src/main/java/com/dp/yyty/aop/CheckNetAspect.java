/*
 * AspectJ advice that runs around each method annotated with CheckNet and checks the active
 * network before the call goes ahead. With no connected network it shows a toast and returns
 * without running the method. Otherwise, or when the connectivity service is unavailable, the
 * method runs normally.
 */
package com.dp.yyty.aop;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.Utils;
import com.dp.yyty.R;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 网络检测切面
 */
@Aspect
public class CheckNetAspect {

    @Pointcut("execution(@com.dp.yyty.aop.CheckNet * *(..))")
    public void method() {}

    @Around("method() && @annotation(checkNet)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, CheckNet checkNet) throws Throwable {
        // Uses the application context from Utils, so the check needs no reference to the
        // intercepted object.
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            // 网络不可用时不执行方法，并提示用户
            if (info == null || !info.isConnected()) {
                ToastUtils.show(R.string.common_network_hint);
                return;
            }
        }
        joinPoint.proceed();
    }
}
