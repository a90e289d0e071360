// Stand-in for OkGo 3's request base class: builds an OkHttp request with the common headers and
// a tag, runs it on OkHttp's threads and hands the result to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {

    protected final String url;
    protected Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets the HTTP method (and body) on the builder. */
    protected abstract void method(Request.Builder builder);

    /**
     * Unlike OkGo 3, which also calls onStart before the request and onFinish after the result,
     * this stub calls only onSuccess or onError.
     */
    public void execute(final AbsCallback<T> callback) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        method(builder);
        final Handler handler = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliver(handler, callback, new Response<T>(null, null, e), false);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (call.isCanceled()) return;
                    // Any non-2xx status goes to onError here; OkGo 3 does so only for 404 and 500
                    // or above.
                    if (!raw.isSuccessful()) {
                        deliver(handler, callback, new Response<T>(null, raw, null), false);
                        return;
                    }
                    T body = callback.convertResponse(raw);
                    deliver(handler, callback, new Response<>(body, raw, null), true);
                } catch (Throwable e) {
                    if (!call.isCanceled()) {
                        deliver(handler, callback, new Response<T>(null, raw, e), false);
                    }
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliver(Handler handler, final AbsCallback<T> callback,
                                    final Response<T> response, final boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
