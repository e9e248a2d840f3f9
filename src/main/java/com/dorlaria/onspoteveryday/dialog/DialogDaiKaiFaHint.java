/*
 * Shows a full-screen, dimmed PopupWindow with a title and two buttons. It appears as soon as it
 * is constructed, so callers only create it. Either button passes its clicked view to the
 * listener, so the caller tells them apart by id, and then the popup closes. A touch on the
 * content that the buttons don't handle closes it without calling the listener.
 */
package com.dorlaria.onspoteveryday.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorlaria.onspoteveryday.R;

/**
 * PopupWindow实现弹出提示弹框
 */

@SuppressLint("ClickableViewAccessibility")
public class DialogDaiKaiFaHint extends PopupWindow {

    /**
     * mcontext must supply a LayoutInflater, and title is shown unchanged.
     */
    public DialogDaiKaiFaHint(final Context mcontext, String title, final setOnDialogClickListener setOnDialogClick) {
        super(mcontext);
        // 获取LayoutInflater实例
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 调用inflate方法
        View view = inflater.inflate(R.layout.pw_dialog_daikaifa, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView pw_dialog_shouye = view.findViewById(R.id.pw_dialog_shouye);
        TextView pw_dialog_confirm = view.findViewById(R.id.pw_dialog_confirm);
        tv_title.setText(title);
        pw_dialog_shouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnDialogClick.onClick(v);
                dismiss();
            }
        });
        pw_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnDialogClick.onClick(v);
                dismiss();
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
        // Showing happens last in the constructor, so the size, focus, background and animation
        // set above already apply the first time it appears.
        showAtLocation(view, Gravity.CENTER, 0, 0);
        //view的触摸事件监听与处理,也可以直接重写onTouchEvent
        view.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes the touch. This only runs for touches that no child, such as
            // the buttons, took.
            public boolean onTouch(View view, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Receives the clicked button view, and the popup dismisses itself after this returns.
     */
    public interface setOnDialogClickListener {
        public void onClick(View v);
    }

}
