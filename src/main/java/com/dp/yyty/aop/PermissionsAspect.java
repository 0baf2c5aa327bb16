/*
 * Runs a Permissions-annotated method only once XXPermissions reports all its listed permissions
 * granted, and shows a toast on denial. The Activity to request from is the call's own object, or
 * else its first Activity argument. The advice returns as soon as the request starts, and the body
 * runs later, if at all, inside onGranted.
 */
package com.dp.yyty.aop;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.dp.yyty.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import java.util.List;

/**
 * 权限申请切面
 */
@Aspect
public class PermissionsAspect {

    @Pointcut("execution(@com.dp.yyty.aop.Permissions * *(..))")
    public void method() {}

    @Around("method() && @annotation(permissions)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permissions permissions) {
        // 方法所在的 Activity / Fragment，静态方法则取参数中的 Activity
        Activity activity = null;
        Object target = joinPoint.getThis();
        if (target instanceof Activity) {
            activity = (Activity) target;
        } else if (target instanceof Fragment) {
            activity = ((Fragment) target).getActivity();
        }
        // getThis() is null for a static method and getActivity() is null for a detached Fragment,
        // so the arguments are tried next.
        if (activity == null) {
            for (Object arg : joinPoint.getArgs()) {
                if (arg instanceof Activity) {
                    activity = (Activity) arg;
                    break;
                }
            }
        }
        // With no Activity the call is dropped silently, with no request and no toast.
        if (activity == null) {
            return;
        }
        XXPermissions.with(activity)
                .permission(permissions.value())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        // A partial grant leaves the body unrun.
                        if (!all) {
                            return;
                        }
                        try {
                            // 全部权限都已授予，执行原方法
                            joinPoint.proceed();
                        } catch (Throwable e) {
                            // proceed() throws Throwable, which the callback cannot declare, so
                            // runtime exceptions pass through and anything else is wrapped.
                            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        ToastUtils.show(R.string.common_permission_fail);
                    }
                });
    }
}
