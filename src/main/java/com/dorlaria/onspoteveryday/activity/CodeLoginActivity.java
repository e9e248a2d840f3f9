/*
 * Signs a user in with a phone number and a one-time code. The get-code button posts the typed
 * phone to the sendCode endpoint and shows whatever message the server returns. The login button
 * first checks that phone and code are filled, then builds the form. It lets loginUrl add fields
 * and choose the endpoint, and posts the result. On the success code the token from the answer is
 * stored under Contans.LOGIN_TOKEN and the screen closes, so LoginActivity forwards when it
 * resumes. Subclasses change the form and endpoint only through loginUrl.
 */
package com.dorlaria.onspoteveryday.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.onspoteveryday.BaseActivity;
import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.bean.LoginBean;
import com.dorlaria.onspoteveryday.bean.TuiGuangHouTai1ActivityBean;
import com.dorlaria.onspoteveryday.utils.Contans;
import com.dorlaria.onspoteveryday.utils.MyUrl;
import com.dorlaria.onspoteveryday.utils.OkgoUtils;
import com.dorlaria.onspoteveryday.utils.SharedPreferenceUtil;
import com.dorlaria.onspoteveryday.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CodeLoginActivity extends BaseActivity {

    EditText etPhone;
    EditText etCode;
    /**
     * This class never reads it; RegisterActivity makes it visible and reads it in its loginUrl.
     */
    EditText etPassword;

    @Override
    public String setTitleText() {
        return "验证码登录";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCode();
            }
        });
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    //获取验证码
    private void sendCode() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        OkgoUtils.postRequest(MyUrl.sendCode, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only msg is read from the answer, so any bean with BaseBean's fields parses it,
                // and the toast appears whether or not the code means success.
                ToastUtils.showToast(new Gson().fromJson(response.body(), TuiGuangHouTai1ActivityBean.class).getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or HTTP failure shows the same fixed string resource used by every
                // screen here.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    // the endpoint, after putting the fields beyond phone and code; null after a toast when one is empty
    protected String loginUrl(Map<String, String> map) {
        return MyUrl.codeLogin;
    }

    //登录
    private void login() {
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        map.put("code", etCode.getText().toString());
        // loginUrl may add to the map, so it runs only after phone and code are in it.
        String url = loginUrl(map);
        if (url == null) {
            return;
        }
        OkgoUtils.postRequest(url, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoginBean bean = new Gson().fromJson(response.body(), LoginBean.class);
                // Only code 1 (Contans.LOGIN_CODE1) counts as success and only then is getData
                // read; any other code shows the server's msg and the screen stays open for
                // another try.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // This stored token is what LoginActivity.onResume checks before moving on,
                    // and the account editors send it as their token field.
                    SharedPreferenceUtil.saveStringData(Contans.LOGIN_TOKEN, bean.getData().getToken());
                    finish();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
