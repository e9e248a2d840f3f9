/*
 * Bank card variant of the account editor. It reuses the save path, relabels the name field for
 * the bank, and shows and requires the card number field.
 */
package com.dorlaria.onspoteveryday.activity;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

public class EditYinHangkaActivity extends EditWeiXinActivity {

    @Override
    public String setTitleText() {
        return "设置银行卡";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "name" is the bank's name here, "code" the card number
        etName.setHint("请输入开户银行");
        etCode.setVisibility(View.VISIBLE);
        etCode.setText(getIntent().getStringExtra("code"));
    }

    @Override
    protected boolean putAccount(Map<String, String> map) {
        // && stops at the first empty field, so a missing bank name gives one toast and the card
        // number is not checked.
        return put(map, etName, "withdrawal_bankname", "请输入开户银行")
                && put(map, etCode, "withdrawal_banknum", "请输入银行卡号");
    }
}
