/*
 * Drives TixianActivity under Robolectric against StubServer. Each test registers a new phone
 * number and opens the screen, then waits for the balance, which loads asynchronously. It then
 * works the account edit screens and the withdrawal popup through clicks and typed text, and
 * checks labels, toasts and the balance. Robolectric does not launch the edit screens, so edit()
 * builds each one from the intent the screen just started. With StubServer's defaults a new user
 * holds 100.00, the fee is 2.00 and the minimum is 10.00.
 */
package com.dorlaria.onspoteveryday.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.dorlaria.onspoteveryday.AppTest;
import com.dorlaria.onspoteveryday.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.StubServer;

public class TixianActivityTest extends AppTest {

    TixianActivity activity;
    View root;

    void open() throws InterruptedException {
        activity = Robolectric.setupActivity(TixianActivity.class);
        root = activity.getWindow().getDecorView();
        // The balance comes back through an asynchronous request, so nothing is checked until its
        // label carries the ¥ sign.
        waitFor(() -> text(root, R.id.tv_money_tui).startsWith("¥"));
    }

    // the edit screen that a pencil opens
    Activity edit(int pencil, Class<? extends Activity> screen) {
        click(root, pencil);
        // getNextStartedActivity takes the intent off the started queue, so each call must follow
        // exactly one click that starts a screen; setup() then runs that screen through create,
        // start and resume.
        return Robolectric.buildActivity(screen, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    // saves the WeChat account in its edit screen; this screen reloads
    void editWeiXin(String account) throws InterruptedException {
        Activity edit = edit(R.id.btn_edit_weixin, EditWeiXinActivity.class);
        type(edit.getWindow().getDecorView(), R.id.et_name, account);
        click(edit.getWindow().getDecorView(), R.id.btn_save);
        waitFor(() -> text(root, R.id.tv_weixin_code).equals("账号：" + account));
        assertTrue(edit.isFinishing());
    }

    PopupWindow openDialog() {
        click(root, R.id.btn_tv_tixian);
        return popup();
    }

    @Test
    public void loadsBalanceAndAccounts() throws Exception {
        // Each test uses its own number because StubServer refuses register for a phone that
        // already has a password.
        register("13800000001", "pw");
        open();
        assertEquals("去提现", activity.getTitle());
        assertEquals("¥ 100.00", text(root, R.id.tv_money_tui));
        assertEquals("账号：", text(root, R.id.tv_weixin_code));
    }

    @Test
    public void editedAccountsReloadTheOpenScreen() throws Exception {
        register("13800000002", "pw");
        open();
        editWeiXin("wx_001");
        View form = edit(R.id.btn_edit_bank, EditYinHangkaActivity.class).getWindow().getDecorView();
        type(form, R.id.et_name, "招商银行");
        click(form, R.id.btn_save);
        // With a bank name but no card number the save is refused on the form, and the screen
        // stays open for the second attempt.
        waitForToast("请输入银行卡号");
        type(form, R.id.et_code, "6225880000000000");
        click(form, R.id.btn_save);
        waitFor(() -> text(root, R.id.tv_bank_code).equals("账号：6225880000000000"));
        assertEquals("招商银行", text(root, R.id.tv_bank_name));
        form = edit(R.id.btn_edit_bank, EditYinHangkaActivity.class).getWindow().getDecorView();
        assertEquals("招商银行", text(form, R.id.et_name));
        assertEquals("6225880000000000", text(form, R.id.et_code));
    }

    @Test
    public void withdrawalLowersTheBalanceAndBadOnesChangeNothing() throws Exception {
        register("13800000003", "pw");
        open();
        editWeiXin("wx_001");
        PopupWindow popup = openDialog();
        View dialog = popup.getContentView();
        assertEquals("可提现余额：¥ 100.00\n手续费：2.00\n最低提现金额：¥ 10.00\n提现周期：1-3个工作日", text(dialog, R.id.tv_info));
        assertEquals(View.GONE, dialog.findViewById(R.id.rb_zhifubao).getVisibility());
        // 100.01 is one cent above the 100.00 balance and 9.99 one cent under the 10.00 minimum.
        // These toasts differ from StubServer's own messages, so the app rejects them before any
        // request and the popup stays up.
        String[][] cases = {{"", "pw", "请输入提现金额"}, {"30", "", "请输入密码"},
                {"100.01", "pw", "提现金额不能大于余额"}, {"9.99", "pw", "提现金额不能低于最低提现金额"}};
        for (String[] c : cases) {
            type(dialog, R.id.et_money, c[0]);
            type(dialog, R.id.et_password, c[1]);
            click(dialog, R.id.pw_dialog_confirm);
            waitForToast(c[2]);
            assertTrue(popup.isShowing());
        }
        type(dialog, R.id.et_money, "10");
        type(dialog, R.id.et_password, "wrong");
        click(dialog, R.id.pw_dialog_confirm);
        // A well-formed amount closes the popup at once. Only the server refuses the wrong
        // password, and its 密码错误 arrives afterwards and leaves the balance as it was.
        assertFalse(popup.isShowing());
        waitForToast("密码错误");
        assertEquals("¥ 100.00", text(root, R.id.tv_money_tui));

        boolean[] posted = {false};
        // The observer is added before the withdrawal because the bus delivers only posts made
        // after subscribing; the one-element array lets the lambda set the flag.
        LiveEventBus.get().with("updateTuiGuangHouTai2Activity", String.class).observe(activity, s -> posted[0] = true);
        dialog = openDialog().getContentView();
        type(dialog, R.id.et_money, "30");
        type(dialog, R.id.et_password, "pw");
        click(dialog, R.id.pw_dialog_confirm);
        // BigDecimal keeps 100.00 minus 30 at two decimals, so the label reads ¥ 70.00.
        waitFor(() -> text(root, R.id.tv_money_tui).equals("¥ 70.00"));
        assertTrue(posted[0]);
    }

    @Test
    public void withdrawNeedsAnAccountAndTheMinimum() throws Exception {
        // The default server is stopped first to free port 8080; the second argument makes every
        // new user start with 9.99, one cent under the 10.00 minimum.
        server.stop();
        server = new StubServer("8080", "9.99");
        register("13800000005", "pw");
        open();
        openDialog();
        // No withdrawal account is set yet, and this toast shows although the balance is also too
        // low, so the account check comes before the minimum check.
        waitForToast("请先设置至少一种提现方式");
        editWeiXin("wx_001");
        openDialog();
        waitForToast("余额达不到最低提现金额");
    }

    @Test
    public void networkFailureShowsErrintent() throws Exception {
        register("13800000006", "pw");
        // register needs the running server, so the stop comes after it; the screen's own requests
        // then fail to connect and give the network toast.
        server.stop();
        Robolectric.setupActivity(TixianActivity.class);
        waitForToast("网络连接失败，请稍后重试");
    }
}
