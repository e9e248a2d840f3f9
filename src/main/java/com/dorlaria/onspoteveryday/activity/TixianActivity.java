/*
 * Shows the user's withdrawable balance and saved payout accounts, opens the edit screen for each
 * account, and submits a withdrawal. On creation it sends two separate POST requests with the
 * stored login token. One fills the balance and account fields and their labels. The other fills
 * the fee, minimum amount and cash_cycle fields, which are only passed on to the confirmation
 * dialog. The withdraw button checks the account and minimum rules and then builds
 * DialogTixianHint, whose callback sends the withdrawal request. A successful withdrawal posts an
 * update event for another screen and reloads the accounts. The fields these methods share stay
 * null until the matching response arrives.
 */
package com.dorlaria.onspoteveryday.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.onspoteveryday.BaseActivity;
import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.bean.TixianActivityBean;
import com.dorlaria.onspoteveryday.bean.TuiGuangHouTai1ActivityBean;
import com.dorlaria.onspoteveryday.dialog.DialogTixianHint;
import com.dorlaria.onspoteveryday.utils.ArithmeticUtils;
import com.dorlaria.onspoteveryday.utils.Contans;
import com.dorlaria.onspoteveryday.utils.Logger;
import com.dorlaria.onspoteveryday.utils.MyUrl;
import com.dorlaria.onspoteveryday.utils.OkgoUtils;
import com.dorlaria.onspoteveryday.utils.SharedPreferenceUtil;
import com.dorlaria.onspoteveryday.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class TixianActivity extends BaseActivity {
    @BindView(R.id.tv_money_tui)
    TextView tvMoneyTui;
    @BindView(R.id.btn_tv_tixian)
    TextView btnTvTixian;
    @BindView(R.id.tv_weixin_code)
    TextView tvWeixinCode;
    @BindView(R.id.btn_edit_weixin)
    ImageView btnEditWeixin;
    @BindView(R.id.btn_weixin)
    LinearLayout btnWeixin;
    @BindView(R.id.tv_zhifubao_code)
    TextView tvZhifubaoCode;
    @BindView(R.id.btn_edit_zhifubao)
    ImageView btnEditZhifubao;
    @BindView(R.id.btn_zhifubao)
    LinearLayout btnZhifubao;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.btn_edit_bank)
    ImageView btnEditBank;
    @BindView(R.id.btn_yinhangka)
    LinearLayout btnYinhangka;


    @Override
    public String setTitleText() {
        return "去提现";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_tixian;
    }


    /**
     * These five account fields are written only by a successful loadAccounts response. They are
     * read by the withdraw checks, the dialog and the edit intents.
     */
    private String distribution_money;
    private String withdrawal_wechat;
    private String withdrawal_alipay;
    private String withdrawal_bankname;
    private String withdrawal_banknum;

    private String service_money;  //  手续费
    private String min_withdral_money;  //最低提现金额
    /**
     * Set together with the fee and minimum by loadWithdrawSettings; it is only forwarded to the
     * dialog.
     */
    private String cash_cycle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the two loads, because their callbacks write text into the
        // bound views.
        ButterKnife.bind(this);
        loadAccounts();
        loadWithdrawSettings();
        // Reloads only the balance and accounts when any screen posts "updateTixianActivity". The
        // fee settings from loadWithdrawSettings are fetched once per activity instance.
        LiveEventBus.get()
                .with("updateTixianActivity", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        loadAccounts();
                    }
                });
    }

    /**
     * All four clickable views lead here, and the switch picks the action by view id.
     */
    @OnClick({R.id.btn_tv_tixian, R.id.btn_edit_weixin, R.id.btn_edit_zhifubao, R.id.btn_edit_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tv_tixian:

                // The withdrawal is blocked only when WeChat, Alipay and bank number are all
                // empty. For example, a user with only Alipay set passes. The bank name is not
                // part of this check.
                if (TextUtils.isEmpty(withdrawal_wechat) && TextUtils.isEmpty(withdrawal_alipay) && TextUtils.isEmpty(withdrawal_banknum)) {
                    ToastUtils.showToast("请先设置至少一种提现方式");
                    return;
                }

                // The flow continues only when ArithmeticUtils.compare returns true for the
                // balance string against the minimum string.
                if (!ArithmeticUtils.compare(distribution_money, min_withdral_money)) {
                    ToastUtils.showToast("余额达不到最低提现金额");
                    return;
                }

                // The dialog receives every loaded value. Its listener hands back the chosen
                // amount, type and password, which go unchanged to toWithdraw.
                new DialogTixianHint(mContext, distribution_money, withdrawal_wechat, withdrawal_alipay, withdrawal_bankname, withdrawal_banknum, service_money, min_withdral_money, cash_cycle,
                        new DialogTixianHint.setOnDialogClickListener() {
                            @Override
                            public void onClick(String money, String type, String password) {
                                toWithdraw(money, type, password);
                            }
                        }
                );


                break;
            case R.id.btn_edit_weixin:
                // Each edit screen gets the current value as the "name" extra; the bank screen
                // also gets the number as "code".
                startActivity(new Intent(mContext, EditWeiXinActivity.class)
                        .putExtra("name", withdrawal_wechat)
                );
                break;
            case R.id.btn_edit_zhifubao:
                startActivity(new Intent(mContext, EditZhiFuBaoActivity.class)
                        .putExtra("name", withdrawal_alipay)
                );
                break;
            case R.id.btn_edit_bank:
                startActivity(new Intent(mContext, EditYinHangkaActivity.class)
                        .putExtra("name", withdrawal_bankname)
                        .putExtra("code", withdrawal_banknum)
                );
                break;
        }
    }

    //提现账号
    private void loadAccounts() {

        // The login token from shared preferences is the only request parameter.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());

        OkgoUtils.postRequest(MyUrl.withdrawNum, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("提现账号页", response.body());
                Gson gson = new Gson();
                TixianActivityBean bean = gson.fromJson(response.body(), TixianActivityBean.class);
                // The fields are overwritten only when the code equals LOGIN_CODE1. Any other code
                // toasts the server message and keeps the earlier values.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    distribution_money = bean.getData().getDistribution_money();
                    withdrawal_wechat = bean.getData().getWithdrawal_wechat();
                    withdrawal_alipay = bean.getData().getWithdrawal_alipay();
                    withdrawal_bankname = bean.getData().getWithdrawal_bankname();
                    withdrawal_banknum = bean.getData().getWithdrawal_banknum();

                    // Each label is rebuilt from the response on every reload, so the event-driven
                    // refresh also updates the display.
                    tvMoneyTui.setText("¥ " + bean.getData().getDistribution_money());
                    tvWeixinCode.setText("账号：" + bean.getData().getWithdrawal_wechat());
                    tvZhifubaoCode.setText("账号：" + bean.getData().getWithdrawal_alipay());
                    tvBankName.setText(bean.getData().getWithdrawal_bankname());
                    tvBankCode.setText("账号：" + bean.getData().getWithdrawal_banknum());

                } else {
                    ToastUtils.showToast(bean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP failures show the generic error string resource and leave all
                // fields unchanged.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    //初始化 - 推广后台
    private void loadWithdrawSettings() {
        // This is the same token-only request as loadAccounts, sent to a different endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());

        OkgoUtils.postRequest(MyUrl.promoteSet, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("推广后台", response.body());
                Gson gson = new Gson();
                TuiGuangHouTai1ActivityBean bean = gson.fromJson(response.body(), TuiGuangHouTai1ActivityBean.class);
                // On a non-success code these three settings keep their previous values, which are
                // null on the first load.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    service_money = bean.getData().getService_money();   //  手续费
                    min_withdral_money = bean.getData().getMin_withdral_money();  //最低提现金额
                    cash_cycle = bean.getData().getCash_cycle();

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

    //提现
    private void toWithdraw(String money, String type, String password) {
        // The request carries the token plus the amount, type and password returned by the dialog.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("money", money);
        map.put("type", type);
        map.put("password", password);
        // the password is left out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("password");
        Logger.d("map", logMap.toString());

        OkgoUtils.postRequest(MyUrl.toWithdraw, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("提现", response.body());
                Gson gson = new Gson();
                // This response is parsed with the settings bean, and only its code and message
                // are read here.
                TuiGuangHouTai1ActivityBean bean = gson.fromJson(response.body(), TuiGuangHouTai1ActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // On success, the event with an empty payload asks the screen listening for
                    // "updateTuiGuangHouTai2Activity" to refresh. The reload then brings the shown
                    // balance up to date. No success message is shown.
                    LiveEventBus.get().with("updateTuiGuangHouTai2Activity").post("");
                    loadAccounts();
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
