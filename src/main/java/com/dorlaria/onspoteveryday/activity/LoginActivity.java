/*
 * Entry screen that routes on two stored flags. With a saved token, onCreate does nothing and
 * onResume forwards to TixianActivity and finishes. Without a token, a stored consent flag opens
 * the auth helper's login page directly; otherwise the consent popup decides. Confirm stores the
 * flag and opens the page, and any other button finishes. CodeLoginActivity and RegisterActivity
 * save the token and finish, so when this activity resumes it closes the auth page and forwards.
 */
package com.dorlaria.onspoteveryday.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.config.CustomXmlConfig;
import com.dorlaria.onspoteveryday.dialog.DialogFirstLoginHint;
import com.dorlaria.onspoteveryday.utils.Contans;
import com.dorlaria.onspoteveryday.utils.SharedPreferenceUtil;
import com.dorlaria.onspoteveryday.utils.ToastUtils;

// the start: the privacy popup once, the login page, then the withdrawal screen once logged in
public class LoginActivity extends Activity {

    /**
     * Set only when the login page is shown and null before that, which is why onResume checks it.
     */
    PhoneNumberAuthHelper mAuthHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
            return;
        }
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.AGREED))) {
            showLoginPage();
            return;
        }
        // the popup needs the activity's window
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                new DialogFirstLoginHint(LoginActivity.this, new DialogFirstLoginHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.pw_dialog_confirm) {
                            // Any non-empty value counts as consent, because onCreate only tests
                            // for emptiness.
                            SharedPreferenceUtil.saveStringData(Contans.AGREED, "1");
                            showLoginPage();
                        } else {
                            finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so coming back from a login screen that saved
        // a token is enough to move on.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
            if (mAuthHelper != null) {
                mAuthHelper.quitLoginPage();
            }
            startActivity(new Intent(this, TixianActivity.class));
            finish();
        }
    }

    private void showLoginPage() {
        mAuthHelper = PhoneNumberAuthHelper.getInstance(this);
        new CustomXmlConfig(this, mAuthHelper, UMShareAPI.get(this), new UMAuthListener() {
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Only failures from the social login callback are handled, by showing the
                // throwable's message.
                ToastUtils.showToast(t.getMessage());
            }
        }).configAuthPage();
        mAuthHelper.getLoginToken(this);
    }
}
