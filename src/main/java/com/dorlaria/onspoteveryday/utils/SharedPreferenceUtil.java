/*
 * String storage in one private preferences file reached through App.app, so it works only after
 * App.onCreate. A missing key reads as the empty string. apply writes to disk in the background,
 * but later reads see the new value at once.
 */
package com.dorlaria.onspoteveryday.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorlaria.onspoteveryday.App;

public class SharedPreferenceUtil {

    private static SharedPreferences sp() {
        return App.app.getSharedPreferences("onspoteveryday", Context.MODE_PRIVATE);
    }

    public static String getStringData(String key) {
        return sp().getString(key, "");
    }

    public static void saveStringData(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
