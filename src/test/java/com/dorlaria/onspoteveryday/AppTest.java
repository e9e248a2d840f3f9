/*
 * Base for the app's Robolectric tests, with helpers that drive views and wait for backend
 * answers. Each test gets a fresh StubServer. Answers arrive as posts to the main looper, which
 * Robolectric runs only when told to. waitFor therefore idles the looper in a loop of up to 500
 * rounds of 10 ms, about 5 seconds, before failing. register signs a user up end to end, taking
 * the code from the stub's codes map, which gains the phone once sendCode is handled.
 */
package com.dorlaria.onspoteveryday;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorlaria.onspoteveryday.activity.RegisterActivity;
import com.dorlaria.onspoteveryday.utils.Contans;
import com.dorlaria.onspoteveryday.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.StubServer;

// Each test runs against a new stub backend at MyUrl's default address.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
    }

    @After
    public void stopServer() {
        server.stop();
        // ButterKnife re-enables clicks by a main-looper post
        shadowOf(Looper.getMainLooper()).idle();
    }

    // runs the main looper, where the backend's answers arrive, until the condition holds
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail();
    }

    public static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a matching toast followed by another one does not
        // count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    public static PopupWindow popup() {
        // The popup the shadow application recorded most recently; tests call this right after the
        // action that shows one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    // registers a new user through RegisterActivity, which saves the token
    protected void register(String phone, String password) throws InterruptedException {
        // setupActivity runs the activity through resume, so its views can be found and clicked.
        View root = Robolectric.setupActivity(RegisterActivity.class).getWindow().getDecorView();
        type(root, R.id.et_phone, phone);
        click(root, R.id.btn_get_code);
        waitFor(() -> server.codes.containsKey(phone));
        type(root, R.id.et_code, server.codes.get(phone));
        type(root, R.id.et_password, password);
        click(root, R.id.btn_login);
        // Done once the token is saved, which the register request does on success.
        waitFor(() -> !SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN).isEmpty());
    }
}
