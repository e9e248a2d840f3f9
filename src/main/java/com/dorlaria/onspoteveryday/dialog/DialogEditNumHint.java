/*
 * Shows a full-screen popup that asks for a quantity and hands the typed text to the caller.
 * Checks run on confirm. Empty text, or a value below one, shows a toast and keeps the popup open.
 * Otherwise the listener gets the string and the popup closes. Other touches on the content are
 * swallowed, so only a valid confirm closes it from the content.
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
import android.widget.TextView;

import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.utils.ToastUtils;

import java.math.BigInteger;

/**
 * PopupWindow实现弹出提示弹框
 */

@SuppressLint("ClickableViewAccessibility")
public class DialogEditNumHint extends PopupWindow {

    public DialogEditNumHint(final Context mcontext, final setOnDialogClickListener setOnDialogClick) {
        super(mcontext);
        // 获取LayoutInflater实例
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 调用inflate方法
        View view = inflater.inflate(R.layout.pw_dialog_edit_num, null);
        EditText et_text = view.findViewById(R.id.et_text);
        TextView pw_dialog_confirm = view.findViewById(R.id.pw_dialog_confirm);
        pw_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = et_text.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showToast("请输入兑换数量");
                } else if (new BigInteger(num).signum() < 1) {
                    ToastUtils.showToast("兑换数量最少为一个");
                } else {
                    // The text is passed as typed, not as the parsed number, so "007" reaches the
                    // caller as "007".
                    setOnDialogClick.onClick(num);
                    dismiss();
                }
            }
        });


        //设置PopupWindow的View
        setContentView(view);
        //设置PopupWindow弹出窗体的宽
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体可点击
        setFocusable(true);
        //设置PopupWindow弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        //设置PopupWindow弹出窗体动画效果
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        //view的触摸事件监听与处理,也可以直接重写onTouchEvent
        view.setOnTouchListener(new View.OnTouchListener() {
            // Consumes the touch without dismissing, so tapping around the field and button leaves
            // the popup open.
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Receives the quantity text after it has passed the checks on confirm.
     */
    public interface setOnDialogClickListener {
        public void onClick(String num);
    }

}
