/*
 * Shows a short toast through the application context, so callers need no Context of their own.
 */
package com.dorlaria.onspoteveryday.utils;

import android.widget.Toast;

import com.dorlaria.onspoteveryday.App;

public class ToastUtils {
    public static void showToast(String msg) {
        Toast.makeText(App.app, msg, Toast.LENGTH_SHORT).show();
    }
}
