/*
 * AspectJ advice wrapping each method or constructor annotated with DebugLog. It logs at debug
 * level on entry, with the arguments, and on exit, with the elapsed milliseconds, and hands the
 * call's result back unchanged.
 */
package com.dp.yyty.aop;

import android.os.SystemClock;
import android.util.Log;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import java.util.Arrays;

/**
 * Debug 日志切面：记录方法的进入、退出及耗时
 */
@Aspect
public class DebugLogAspect {

    @Pointcut("execution(@com.dp.yyty.aop.DebugLog *.new(..))")
    public void constructor() {}

    @Pointcut("execution(@com.dp.yyty.aop.DebugLog * *(..))")
    public void method() {}

    @Around("(method() || constructor()) && @annotation(debugLog)")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, DebugLog debugLog) throws Throwable {
        Signature signature = joinPoint.getSignature();
        // The log tag is the declaring class's simple name, and the message names the member and
        // lists its arguments.
        String tag = signature.getDeclaringType().getSimpleName();
        String name = signature.getName() + Arrays.toString(joinPoint.getArgs());
        Log.d(tag, "⇢ " + name);
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the measured time.
        long start = SystemClock.elapsedRealtime();
        // An exception from the call propagates here, and the exit line is then not logged.
        Object result = joinPoint.proceed();
        Log.d(tag, "⇠ " + name + " [" + (SystemClock.elapsedRealtime() - start) + "ms]");
        return result;
    }
}
