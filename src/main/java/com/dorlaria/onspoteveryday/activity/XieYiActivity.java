/*
 * Shows one agreement fetched from the backend. The "type" extra from the starting intent selects
 * which agreement is fetched. The answer's title replaces the fixed screen title and its content
 * fills the text view. A non-success code shows the server's msg and leaves the screen unchanged,
 * and a network failure shows the generic error string.
 */
package com.dorlaria.onspoteveryday.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.onspoteveryday.BaseActivity;
import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.bean.XieYiBean;
import com.dorlaria.onspoteveryday.utils.Contans;
import com.dorlaria.onspoteveryday.utils.MyUrl;
import com.dorlaria.onspoteveryday.utils.OkgoUtils;
import com.dorlaria.onspoteveryday.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class XieYiActivity extends BaseActivity {

    @Override
    public String setTitleText() {
        return "协议";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared final so the response callback, which runs later on the main thread, can fill
        // it.
        final TextView tvContent = findViewById(R.id.tv_content);
        Map<String, String> map = new HashMap<>();
        // In the tests the consent popup's links send types "1", "2" and "5".
        map.put("type", getIntent().getStringExtra("type"));
        OkgoUtils.postRequest(MyUrl.agreement, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                XieYiBean bean = new Gson().fromJson(response.body(), XieYiBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The backend's title overrides the fixed one that BaseActivity set.
                    setTitle(bean.getData().getTitle());
                    tvContent.setText(bean.getData().getContent());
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
