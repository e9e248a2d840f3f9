/*
 * Sets up the one-tap phone-number login page of the PhoneNumberAuthHelper. It installs a custom
 * XML layout whose extra buttons open registration, code login or WeChat login, then sets the
 * page's colors, sizes, offsets, privacy checkbox, animations and orientation. The helper,
 * activity and context reach BaseUIConfig through the constructor. The UMShareAPI and listener
 * passed in are used only by the WeChat button. configAuthPage first removes any earlier custom
 * configs, so calling it again replaces them instead of stacking them.
 */
package com.dorlaria.onspoteveryday.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.activity.CodeLoginActivity;
import com.dorlaria.onspoteveryday.activity.RegisterActivity;
import com.dorlaria.onspoteveryday.utils.ToastUtils;

/**
 * @Description: xml布局
 */

public class CustomXmlConfig extends BaseUIConfig {

    /**
     * Receives the result of the WeChat platform-info request made from the WeChat button.
     */
    UMAuthListener authListener;
    /**
     * Checks that WeChat is installed before that request is made.
     */
    UMShareAPI umShareAPI;

    /**
     * Hands the activity and helper to BaseUIConfig and keeps the share API and listener for the
     * WeChat button.
     */
    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper authHelper, UMShareAPI umShareAPI, UMAuthListener authListener) {
        super(activity, authHelper);
        this.umShareAPI = umShareAPI;
        this.authListener = authListener;
    }

    /**
     * 配置授权页面
     */
    @Override
    public void configAuthPage() {
        //移除之前的自定义布局配置，避免重复添加
        mAuthHelper.removeAuthRegisterXmlConfig();
        //移除之前的自定义view配置，避免重复添加
        mAuthHelper.removeAuthRegisterViewConfig();
        // Android 8.0 使用另一种屏幕方向
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only API 26 exactly gets SCREEN_ORIENTATION_BEHIND, which follows the activity beneath
        // instead of locking to sensor portrait. The chosen value is applied at the end through
        // setScreenOrientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }


        // The listeners are attached in onViewCreated, after the helper has inflated
        // activity_login2. findViewById there resolves ids within that layout.
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_login2, new AbstractPnsViewDelegate() {

                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Starts the new screen on top of the auth page. Nothing here
                                // closes the auth page.
                                mActivity.startActivity(new Intent(mContext, RegisterActivity.class));
                            }
                        });
                        findViewById(R.id.btn_code_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mActivity.startActivity(new Intent(mContext, CodeLoginActivity.class));
                            }
                        });
                        findViewById(R.id.btn_weixin_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // If WeChat is missing, only a toast is shown and no request is
                                // sent. Otherwise the result arrives later through authListener,
                                // not here.
                                if (umShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                                    umShareAPI.getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, authListener);
                                } else {
                                    ToastUtils.showToast("请先安装微信客户端");
                                }
                            }
                        });
                    }

                })
                .build());

        // Several settings here take resource names as plain strings: checkbox images, animations,
        // page background, logo and button background. Renaming those resources breaks them with
        // no compile-time error.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#00C3A1"))
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(true)
                .setLightColor(false)
                .setStatusBarHidden(false)
                .setWebViewStatusBarColor(mActivity.getResources().getColor(R.color.themeColor))
                .setWebNavColor(mActivity.getResources().getColor(R.color.themeColor))
                .setStatusBarColor(mActivity.getResources().getColor(R.color.themeColor))
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(24)
                .setNumFieldOffsetY_B(255)
                .setNumberColor(mActivity.getResources().getColor(R.color.color22))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSizeDp(17)
                .setLogBtnMarginLeftAndRight(30)
                .setLogBtnHeight(58)
                .setLogBtnBackgroundDrawable(mActivity.getDrawable(R.drawable.banner_theme))
                .setLogBtnTextColor(mActivity.getResources().getColor(R.color.white))
                .setLogBtnOffsetY_B(180)
                .setCheckboxHidden(false)
                .setPrivacyState(false)
                .setCheckedImgPath("xuanze")
                .setUncheckedImgPath("weixuanzhonga")
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("mytel_app_launcher")
                .setLogBtnBackgroundPath("login_btn_bg")
                .setScreenOrientation(screenOrientation)
                .create());

    }
}
