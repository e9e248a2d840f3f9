/*
 * Shows a full-screen popup that lists filter options in a RecyclerView with single selection, and
 * reports the chosen option's type on confirm. On opening, entries whose type equals the given
 * type are checked. A tap moves the check to that row, and confirm sends the first checked entry's
 * type. The beans are changed in place, so their check flags stay set after the popup closes.
 * Cancel, or a touch the rows and buttons don't take, closes it without a callback.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.adapter.DialogFilterListAdapter;
import com.dorlaria.onspoteveryday.bean.ShaixuanBean;
import com.dorlaria.onspoteveryday.utils.OnItemClickListener;

import java.util.List;

/**
 * PopupWindow实现弹出提示弹框
 */

@SuppressLint("ClickableViewAccessibility")
public class DialogFilterHint extends PopupWindow {

    /**
     * Kept as a field so the item-click listener can refresh it after moving the check.
     */
    DialogFilterListAdapter mAdapter;

    public DialogFilterHint(final Context mcontext, final List<ShaixuanBean> mList, String type, final setOnDialogClickListener setOnDialogClick) {
        super(mcontext);
        // 获取LayoutInflater实例
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 调用inflate方法
        View view = inflater.inflate(R.layout.pw_dialog_filter, null);
        RecyclerView recycleView = view.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(mcontext));
        // type must not be null, since equals is called on it. Matching entries are set to
        // checked, but none is cleared here, so flags already set on the beans stay set.
        for (int i = 0; i < mList.size(); i++) {
            if (type.equals(mList.get(i).getType())) {
                mList.get(i).setCheck(true);
            }
        }
        mAdapter = new DialogFilterListAdapter(mList, mcontext);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every flag before setting the tapped one leaves exactly one row
                // checked. For example, with row 0 checked, tapping row 2 leaves only row 2
                // checked, and the whole list redraws.
                for (ShaixuanBean bean : mList) {
                    bean.setCheck(false);
                }
                mList.get(position).setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
        });
        TextView pw_dialog_confirm = view.findViewById(R.id.pw_dialog_confirm);
        pw_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans in list order and reports only the first checked entry. If none is
                // checked, nothing is sent and the popup stays open.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        setOnDialogClick.onClick(mList.get(i).getType());
                        dismiss();
                        break;
                    }
                }
            }
        });
        // Closes without calling the listener, and any check changes stay in the beans.
        View pw_dialog_cancel = view.findViewById(R.id.pw_dialog_cancel);
        pw_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            // Runs only for touches the rows and buttons did not handle, and dismisses without a
            // callback.
            public boolean onTouch(View view, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Receives the type of the entry checked at confirm time.
     */
    public interface setOnDialogClickListener {
        public void onClick(String type);
    }

}
