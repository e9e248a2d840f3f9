/*
 * Edits one withdrawal account and saves it to the backend. The save button builds a form holding
 * the stored login token and asks putAccount to add the typed fields. It posts to editWithdrawNum
 * only when every required field was filled. On success it posts an empty event on the
 * updateTixianActivity channel so listeners can refresh, then closes; otherwise it shows the
 * server's msg. Subclasses reuse the layout and save path and change only the title, the visible
 * fields and putAccount.
 */
package com.dorlaria.onspoteveryday.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.onspoteveryday.BaseActivity;
import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.bean.TuiGuangHouTai1ActivityBean;
import com.dorlaria.onspoteveryday.utils.Contans;
import com.dorlaria.onspoteveryday.utils.MyUrl;
import com.dorlaria.onspoteveryday.utils.OkgoUtils;
import com.dorlaria.onspoteveryday.utils.SharedPreferenceUtil;
import com.dorlaria.onspoteveryday.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class EditWeiXinActivity extends BaseActivity {

    EditText etName;
    /**
     * Used only by the bank card subclass, which makes it visible and fills it from the "code"
     * extra.
     */
    EditText etCode;

    @Override
    public String setTitleText() {
        return "设置微信账号";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_edit_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etName = findViewById(R.id.et_name);
        etCode = findViewById(R.id.et_code);
        // Prefills the current account passed by the caller; without the extra the field starts
        // empty.
        etName.setText(getIntent().getStringExtra("name"));
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
                if (putAccount(map)) {
                    save(map);
                }
            }
        });
    }

    // Puts the typed account under its backend key; false, after a toast, when a field is empty.
    protected boolean putAccount(Map<String, String> map) {
        return put(map, etName, "withdrawal_wechat", "请输入微信账号");
    }

    /**
     * Trims before the empty check, so whitespace-only input is refused and the saved value has no
     * outer spaces. On refusal it shows hint and leaves key out of the map.
     */
    protected boolean put(Map<String, String> map, EditText editText, String key, String hint) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(hint);
            return false;
        }
        map.put(key, text);
        return true;
    }

    //保存提现账号
    private void save(Map<String, String> map) {
        OkgoUtils.postRequest(MyUrl.editWithdrawNum, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                TuiGuangHouTai1ActivityBean bean = new Gson().fromJson(response.body(), TuiGuangHouTai1ActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The event carries no data; its channel name is the only link to whatever
                    // listens for it.
                    LiveEventBus.get().with("updateTixianActivity").post("");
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
