// Stand-in for OkGo (not served): posts forms with OkHttp and calls back on the main thread.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkGo {

    private static final OkHttpClient client = new OkHttpClient();

    private final Request.Builder request;
    private final FormBody.Builder form = new FormBody.Builder();

    private OkGo(String url) {
        request = new Request.Builder().url(url);
    }

    public static OkGo post(String url) {
        return new OkGo(url);
    }

    /**
     * The tag just rides on the OkHttp request; unlike OkGo, this stub offers no cancelling by
     * tag.
     */
    public OkGo tag(Object tag) {
        request.tag(tag);
        return this;
    }

    public OkGo params(Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        return this;
    }

    // a 2xx answer is a success; a failed connection or any other status an error
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request.post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is dropped, so onError sees only a null body; OkGo's own
                // Response also carries the exception.
                final Response<String> response = new Response<>(null);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(response);
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) throws IOException {
                final boolean ok = raw.isSuccessful();
                final Response<String> response = new Response<>(raw.body().string());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                    }
                });
            }
        });
    }
}
