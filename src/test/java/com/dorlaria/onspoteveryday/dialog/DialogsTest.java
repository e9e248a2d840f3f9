/*
 * Checks three popup dialogs and AppUtils' unit conversions under Robolectric, with a
 * CodeLoginActivity as the host window. Each dialog's listener stores what it was given in
 * reported[0]. A test can therefore tell what a button reported, and a null shows that nothing was
 * reported. The dialogs are driven through clicks, typed text and a raw touch, and each test then
 * checks whether the dialog is still showing.
 */
package com.dorlaria.onspoteveryday.dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlaria.onspoteveryday.AppTest;
import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.activity.CodeLoginActivity;
import com.dorlaria.onspoteveryday.bean.ShaixuanBean;
import com.dorlaria.onspoteveryday.config.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

public class DialogsTest extends AppTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own host activity and an
     * empty reported slot.
     */
    final Activity activity = Robolectric.setupActivity(CodeLoginActivity.class);
    final Object[] reported = {null};

    @Test
    public void daiKaiFaReportsItsButtonsAndCloses() {
        DialogDaiKaiFaHint dialog = new DialogDaiKaiFaHint(activity, "敬请期待", v -> reported[0] = v.getId());
        View view = dialog.getContentView();
        assertEquals("敬请期待", text(view, R.id.tv_title));
        click(view, R.id.pw_dialog_shouye);
        assertEquals(R.id.pw_dialog_shouye, reported[0]);
        assertFalse(dialog.isShowing());

        reported[0] = null;
        dialog = new DialogDaiKaiFaHint(activity, "敬请期待", v -> reported[0] = v.getId());
        // A touch at (1,1) on the content view, not on a button, dismisses the dialog without
        // calling the listener.
        dialog.getContentView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(dialog.isShowing());
        assertNull(reported[0]);
    }

    @Test
    public void editNumReportsAValidNumberAsTyped() throws Exception {
        DialogEditNumHint dialog = new DialogEditNumHint(activity, num -> reported[0] = num);
        View view = dialog.getContentView();
        // Empty input and zero are each refused with their own toast while the dialog stays open.
        String[][] cases = {{"", "请输入兑换数量"}, {"0", "兑换数量最少为一个"}};
        for (String[] c : cases) {
            type(view, R.id.et_text, c[0]);
            click(view, R.id.pw_dialog_confirm);
            waitForToast(c[1]);
            assertTrue(dialog.isShowing());
        }
        // The listener gets the text as typed: 05 is accepted and passed on without being turned
        // into 5.
        type(view, R.id.et_text, "05");
        click(view, R.id.pw_dialog_confirm);
        assertEquals("05", reported[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void filterChecksExactlyOneAndReportsIt() throws Exception {
        List<ShaixuanBean> list = Arrays.asList(new ShaixuanBean("1", "全部"), new ShaixuanBean("2", "进行中"), new ShaixuanBean("3", "已完成"));
        // The third argument picks the row whose id starts out checked, here the second row.
        DialogFilterHint dialog = new DialogFilterHint(activity, list, "2", type -> reported[0] = type);
        RecyclerView rows = dialog.getContentView().findViewById(R.id.recycleView);
        waitFor(() -> rows.getChildCount() == 3);
        assertTrue(((CheckedTextView) rows.getChildAt(1)).isChecked());
        rows.getChildAt(0).performClick();
        waitFor(() -> ((CheckedTextView) rows.getChildAt(0)).isChecked());
        // Choosing a row clears the others on the beans themselves, so the list keeps exactly one
        // checked item.
        assertFalse(list.get(1).isCheck() || list.get(2).isCheck());
        click(dialog.getContentView(), R.id.pw_dialog_confirm);
        assertEquals("1", reported[0]);
        assertFalse(dialog.isShowing());

        reported[0] = null;
        List<ShaixuanBean> none = Arrays.asList(new ShaixuanBean("1", "全部"));
        // No row has id 9, so nothing starts checked; confirm then neither reports nor closes, and
        // only cancel closes the dialog.
        dialog = new DialogFilterHint(activity, none, "9", type -> reported[0] = type);
        click(dialog.getContentView(), R.id.pw_dialog_confirm);
        assertTrue(dialog.isShowing());
        click(dialog.getContentView(), R.id.pw_dialog_cancel);
        assertFalse(dialog.isShowing());
        assertNull(reported[0]);
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp-xxhdpi")
    public void appUtilsConvertsAtTheScreensDensity() {
        assertEquals(32, AppUtils.dp2px(activity, 10.5f));
        assertEquals(10, AppUtils.px2dp(activity, 31));
        assertEquals(1200, AppUtils.getPhoneWidthPixels(activity));
        assertEquals(1800, AppUtils.getPhoneHeightPixels(activity));
    }
}
