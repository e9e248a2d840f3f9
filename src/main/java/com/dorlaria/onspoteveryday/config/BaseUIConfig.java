/*
 * Base for setting up the auth login page. It holds the activity, that activity's application
 * context and the auth helper for subclasses, which lay the page out in configAuthPage.
 */
package com.dorlaria.onspoteveryday.config;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseUIConfig {

    public Activity mActivity;
    public Context mContext;
    public PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /**
     * 配置授权页面
     */
    public abstract void configAuthPage();
}
