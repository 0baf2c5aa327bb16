/*
 * Drops a call to a SingleClick method when the same object, method and arguments last ran less
 * than value() milliseconds ago; otherwise it records the call and proceeds.
 */
package com.dp.yyty.aop;

import android.os.SystemClock;
import android.util.Log;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import java.util.Arrays;

/**
 * 防重复点击切面
 */
@Aspect
public class SingleClickAspect {

    /** 最近一次点击的时间 */
    private long mLastTime;

    /** 最近一次点击的标记（对象、方法与参数） */
    private String mLastTag;

    @Pointcut("execution(@com.dp.yyty.aop.SingleClick * *(..))")
    public void method() {}

    @Around("method() && @annotation(singleClick)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        // identityHashCode keeps equal but distinct receivers apart; a static method's null
        // receiver gives 0.
        String tag = System.identityHashCode(joinPoint.getThis()) + " " + joinPoint.getSignature().toLongString()
                + Arrays.toString(joinPoint.getArgs());
        long now = SystemClock.elapsedRealtime();
        // Only the latest call is kept, so A, B, A inside the interval runs all three.
        if (now - mLastTime < singleClick.value() && tag.equals(mLastTag)) {
            Log.i("SingleClick", "发生快速点击，已忽略：" + tag);
            return;
        }
        mLastTime = now;
        mLastTag = tag;
        joinPoint.proceed();
    }
}
