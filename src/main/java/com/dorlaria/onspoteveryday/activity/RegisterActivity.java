/*
 * Registration reuses the code-login screen and its request flow. It shows the password field and
 * relabels the button. Through loginUrl it requires a password, adds it to the form and posts to
 * the register endpoint.
 */
package com.dorlaria.onspoteveryday.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.utils.MyUrl;
import com.dorlaria.onspoteveryday.utils.ToastUtils;

import java.util.Map;

public class RegisterActivity extends CodeLoginActivity {

    @Override
    public String setTitleText() {
        return "注册";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPassword.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.btn_login)).setText("注册");
    }

    @Override
    protected String loginUrl(Map<String, String> map) {
        if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showToast("请设置密码");
            return null;
        }
        // The password is sent untrimmed, unlike the account editors' fields.
        map.put("password", etPassword.getText().toString());
        return MyUrl.register;
    }
}
