/*
 * Posts a form through OkGo, tagging the request with the caller so it can be cancelled by that
 * tag; the callback receives the raw body.
 */
package com.dorlaria.onspoteveryday.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.Map;

public class OkgoUtils {
    public static void postRequest(String url, Object tag, Map<String, String> map, StringCallback callback) {
        OkGo.post(url).tag(tag).params(map).execute(callback);
    }
}
