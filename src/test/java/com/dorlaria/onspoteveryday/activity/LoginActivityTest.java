/*
 * Drives LoginActivity through its start paths against the stub backend. It covers consent refused
 * and given, the agreement links in the consent text and the login page's buttons. It also covers
 * a full code login that lets the start screen forward, and registration's password rule. launch
 * builds and resumes the activity, then idles the looper once, so the consent popup posted to the
 * decor view appears. Stored preferences carry over within a test, so later launches in the same
 * test see earlier choices.
 */
package com.dorlaria.onspoteveryday.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorlaria.onspoteveryday.AppTest;
import com.dorlaria.onspoteveryday.R;
import com.dorlaria.onspoteveryday.utils.Contans;
import com.dorlaria.onspoteveryday.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LoginActivityTest extends AppTest {

    ActivityController<LoginActivity> launch() throws InterruptedException {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // An always-true condition idles the main looper exactly once, running the post that opens
        // the consent popup.
        waitFor(() -> true);
        return controller;
    }

    static String started() {
        // Pops the next started activity, so each call consumes one start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksForConsentThenShowsTheLoginPage() throws Exception {
        LoginActivity refused = launch().get();
        // Cancelling leaves the consent flag unset and finishes the activity, so the next launch
        // asks again.
        click(popup().getContentView(), R.id.pw_dialog_cannle);
        assertTrue(refused.isFinishing());

        launch();
        PopupWindow popup = popup();
        View hint = popup.getContentView();
        System.out.println("first screen: " + text(hint, R.id.pw_dialog_msg));
        // Confirming stores the consent flag and opens the login page, which shows up as a dialog.
        click(hint, R.id.pw_dialog_confirm);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.findViewById(R.id.btn_code_login).isShown());

        launch();
        // With consent stored, no new popup appears, so the latest popup is still the earlier one,
        // while a new login page dialog is shown.
        assertEquals(popup, popup());
        assertNotSame(page, ShadowDialog.getLatestDialog());
    }

    @Test
    public void agreementTitlesOpenTheirAgreements() throws Exception {
        launch();
        TextView msg = popup().getContentView().findViewById(R.id.pw_dialog_msg);
        Spanned text = (Spanned) msg.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Pairs of the type extra each link sends and its agreement's title, in the order the
        // spans appear.
        String[][] expected = {{"1", "服务协议"}, {"2", "隐私协议"}, {"5", "平台声明"}};
        assertEquals(3, spans.length);
        for (int i = 0; i < 3; i++) {
            String title = expected[i][1];
            spans[i].onClick(msg);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(expected[i][0], intent.getStringExtra("type"));
            XieYiActivity xieYi = Robolectric.buildActivity(XieYiActivity.class, intent).setup().get();
            // The title comes from the backend answer, so the test waits for it.
            waitFor(() -> title.equals(xieYi.getTitle()));
            // The stub's content starts with the title inside 《》 brackets.
            assertTrue(text(xieYi.getWindow().getDecorView(), R.id.tv_content).startsWith("《" + title + "》"));
        }
    }

    @Test
    public void loginPageButtons() throws Exception {
        // Stored consent skips the popup, so the login page is the latest dialog.
        SharedPreferenceUtil.saveStringData(Contans.AGREED, "1");
        launch();
        View page = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        click(page, R.id.btn_register);
        assertEquals(RegisterActivity.class.getName(), started());
        click(page, R.id.btn_code_login);
        assertEquals(CodeLoginActivity.class.getName(), started());
        click(page, R.id.btn_weixin_login);
        // Without that package installed the first toast appears; after installing it in the
        // shadow package manager, the second toast appears.
        waitForToast("请先安装微信客户端");

        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        click(page, R.id.btn_weixin_login);
        waitForToast("微信登录暂不可用");
    }

    @Test
    public void codeLoginSavesTheTokenAndTheStartGoesOn() throws Exception {
        SharedPreferenceUtil.saveStringData(Contans.AGREED, "1");
        ActivityController<LoginActivity> start = launch();
        CodeLoginActivity login = Robolectric.setupActivity(CodeLoginActivity.class);
        View root = login.getWindow().getDecorView();
        click(root, R.id.btn_login);
        // Validation runs before any request, so this toast appears without the server.
        waitForToast("请输入手机号");
        type(root, R.id.et_phone, "13800000010");
        click(root, R.id.btn_get_code);
        waitForToast("验证码已发送");
        String code = server.codes.get("13800000010");
        // Appending a digit makes the code wrong, and the backend answers with a non-success code
        // and this message.
        type(root, R.id.et_code, code + "9");
        click(root, R.id.btn_login);
        waitForToast("验证码错误");
        type(root, R.id.et_code, code);
        click(root, R.id.btn_login);
        // Success saves the token and then finishes the screen.
        waitFor(login::isFinishing);
        assertFalse(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN).isEmpty());

        // Pausing and resuming runs onResume again, which now sees the token and forwards.
        start.pause().resume();
        assertEquals(TixianActivity.class.getName(), started());
        assertTrue(start.get().isFinishing());
    }

    @Test
    public void registerNeedsAPassword() throws Exception {
        View root = Robolectric.setupActivity(RegisterActivity.class).getWindow().getDecorView();
        type(root, R.id.et_phone, "13800000011");
        type(root, R.id.et_code, "123456");
        click(root, R.id.btn_login);
        // The password check comes after the phone and code checks but before any request, so the
        // made-up code is never sent.
        waitForToast("请设置密码");
        // The same phone then registers for real, using a code issued by the stub.
        register("13800000011", "pw");
    }
}
