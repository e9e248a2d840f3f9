/*
 * Account editor variant that saves the single typed account under withdrawal_alipay, with its own
 * title and hint.
 */
package com.dorlaria.onspoteveryday.activity;

import java.util.Map;

public class EditZhiFuBaoActivity extends EditWeiXinActivity {

    @Override
    public String setTitleText() {
        return "设置支付宝账号";
    }

    @Override
    protected boolean putAccount(Map<String, String> map) {
        return put(map, etName, "withdrawal_alipay", "请输入支付宝账号");
    }
}
