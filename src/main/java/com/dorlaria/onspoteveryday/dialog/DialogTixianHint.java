/*
 * Full-screen popup that collects a withdrawal. It lists the balance and terms and offers one
 * radio button per account that is set. On confirm it requires an amount and a password, an amount
 * no higher than the balance and no lower than the minimum. It then passes amount, type and
 * password to the listener and closes. Creating it is enough, because the constructor shows it.
 * Amounts are compared as decimals, so an amount of 10.5 against a balance of 10.50 passes.
 */
package com.dorlaria.onspoteveryday.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.utils.ArithmeticUtils;
import com.dorlaria.onspoteveryday.utils.ToastUtils;

/**
 * PopupWindow实现提现弹框
 */

@SuppressLint("ClickableViewAccessibility")
public class DialogTixianHint extends PopupWindow {

    /**
     * Offers only the account types that are set: "1" WeChat, "2" Alipay, "3" the bank card.
     */
    public DialogTixianHint(final Context mcontext, final String distribution_money, String withdrawal_wechat, String withdrawal_alipay, String withdrawal_bankname, String withdrawal_banknum,
                            String service_money, final String min_withdral_money, String cash_cycle, final setOnDialogClickListener setOnDialogClick) {
        super(mcontext);
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout params are ignored; the popup sets its own
        // size below.
        View view = inflater.inflate(R.layout.pw_dialog_tixian, null);
        TextView tv_info = view.findViewById(R.id.tv_info);
        tv_info.setText("可提现余额：¥ " + distribution_money + "\n手续费：" + service_money
                + "\n最低提现金额：¥ " + min_withdral_money + "\n提现周期：" + cash_cycle);
        final RadioGroup rg_type = view.findViewById(R.id.rg_type);
        // The order matters: a RadioGroup keeps one button checked, so the last of these three
        // that is shown stays selected. For example, with only the bank card and rb_weixin
        // accounts set, rb_weixin is preselected.
        showType(view.findViewById(R.id.rb_bank), "银行卡 " + withdrawal_bankname + " ", withdrawal_banknum);
        showType(view.findViewById(R.id.rb_zhifubao), "支付宝 ", withdrawal_alipay);
        showType(view.findViewById(R.id.rb_weixin), "微信 ", withdrawal_wechat);
        final EditText et_money = view.findViewById(R.id.et_money);
        final EditText et_password = view.findViewById(R.id.et_password);
        TextView pw_dialog_confirm = view.findViewById(R.id.pw_dialog_confirm);
        pw_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Amount and password are read untrimmed.
                String money = et_money.getText().toString();
                String password = et_password.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast("请输入提现金额");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("请输入密码");
                } else if (!ArithmeticUtils.compare(distribution_money, money)) {
                    ToastUtils.showToast("提现金额不能大于余额");
                } else if (!ArithmeticUtils.compare(money, min_withdral_money)) {
                    ToastUtils.showToast("提现金额不能低于最低提现金额");
                } else {
                    int checked = rg_type.getCheckedRadioButtonId();
                    // rb_bank, or any other id, maps to type "3".
                    String type = checked == R.id.rb_weixin ? "1" : checked == R.id.rb_zhifubao ? "2" : "3";
                    setOnDialogClick.onClick(money, type, password);
                    // The listener runs only after every check has passed, and before the popup
                    // closes.
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.pw_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // 0x50000000 is black at alpha 0x50, which dims the screen behind the full-screen popup.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        // Shown last, after size, focus, background and animation are set, so they apply to this
        // showing.
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Consumes every touch on the content, so taps outside the inner controls do nothing.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
    }

    // Shows the type checked, or hides it when its account is not set; the first set type is checked last.
    private static void showType(RadioButton button, String label, String account) {
        if (TextUtils.isEmpty(account)) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(label + account);
            button.setChecked(true);
        }
    }

    /**
     * Receives the amount as typed, the type code "1", "2" or "3", and the password.
     */
    public interface setOnDialogClickListener {
        public void onClick(String money, String type, String password);
    }

}
