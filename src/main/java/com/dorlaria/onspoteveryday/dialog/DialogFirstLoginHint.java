/*
 * Shows a full-screen consent popup whose notice text has three character ranges turned into
 * themed, underlined links. Each link opens XieYiActivity with a different type extra. All three
 * buttons pass their view to the same listener and then dismiss, so the caller works out the
 * choice from the view id. Other touches on the content are consumed without dismissing. The
 * context is kept in a field because getClickableSpan reads colors from it and starts activities
 * with it.
 */
package com.dorlaria.onspoteveryday.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.activity.XieYiActivity;

/**
 * PopupWindow实现弹出提示弹框
 */

@SuppressLint("ClickableViewAccessibility")
public class DialogFirstLoginHint extends PopupWindow {

    /**
     * Assigned before getClickableSpan is called, because every span built there uses it.
     */
    Context context;

    public DialogFirstLoginHint(final Context mcontext, final setOnDialogClickListener setOnDialogClick) {
        super(mcontext);
        context = mcontext;
        // 获取LayoutInflater实例
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 调用inflate方法
        View view = inflater.inflate(R.layout.pw_dialog_first_login, null);

        TextView pw_dialog_msg = view.findViewById(R.id.pw_dialog_msg);
        pw_dialog_msg.setText(getClickableSpan());
        // LinkMovementMethod routes taps in the TextView to the ClickableSpans. Without it the
        // links are drawn but do nothing.
        pw_dialog_msg.setMovementMethod(LinkMovementMethod.getInstance());
        TextView pw_dialog_confirm = view.findViewById(R.id.pw_dialog_confirm);
        pw_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the popup is still showing while the caller
                // reacts.
                setOnDialogClick.onClick(v);
                dismiss();
            }
        });
        // pw_dialog_cannle and pw_dialog_cancel report to the same listener as confirm, and only
        // the view id tells the three apart.
        View pw_dialog_cannle = view.findViewById(R.id.pw_dialog_cannle);
        pw_dialog_cannle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnDialogClick.onClick(view);
                dismiss();
            }
        });
        View pw_dialog_cancel = view.findViewById(R.id.pw_dialog_cancel);
        pw_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnDialogClick.onClick(view);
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
        showAtLocation(view, Gravity.CENTER, 0, 0);
        //view的触摸事件监听与处理,也可以直接重写onTouchEvent
        view.setOnTouchListener(new View.OnTouchListener() {
            // Returning true swallows these touches, so tapping around the buttons neither
            // dismisses the popup nor reaches views behind it.
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
    }

    private SpannableString getClickableSpan() {
        // The span offsets below are character indices into this exact string. Editing any text
        // before them moves the links onto other characters.
        String data = "      亲，欢迎使用首摩到家！\n我们非常重视保护您的个人信息及隐私，依据最新的政策要求，更新了【隐私政策】，\n您可在【我的-关于-隐私政策】菜单找到并查看本隐私政策，在此特别提醒：请您在使用我们产品或服务前仔细阅读《服务协议》和《隐私协议》及《平台声明》。\n您点击“同意”即表示您已阅读并同意上述条款。首摩到家将竭力保障您的合法权益与信息安全，并继续为您提供优质服务。";
        SpannableString spannableString = new SpannableString(data);
        // Each range gets a ForegroundColorSpan and a ClickableSpan over the same indices, with
        // the end excluded. The ranges are 109–115, 116–122 and 123–129, so each covers 6
        // characters.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themeColor)), 109, 115, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link color with the theme color and keeps the underline.
                ds.setColor(context.getResources().getColor(R.color.themeColor));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View view) {
                // The three ranges pass type "1", "2" and "5" in order. The values are only put
                // into the intent as strings.
                context.startActivity(new Intent(context, XieYiActivity.class).putExtra("type", "1"));
            }
        }, 109, 115, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themeColor)), 116, 122, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.themeColor));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View view) {
                context.startActivity(new Intent(context, XieYiActivity.class).putExtra("type", "2"));
            }
        }, 116, 122, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themeColor)), 123, 129, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.themeColor));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View view) {
                context.startActivity(new Intent(context, XieYiActivity.class).putExtra("type", "5"));
            }
        }, 123, 129, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Receives whichever of the three buttons was clicked, and the popup dismisses itself
     * afterwards.
     */
    public interface setOnDialogClickListener {
        public void onClick(View v);
    }

}
