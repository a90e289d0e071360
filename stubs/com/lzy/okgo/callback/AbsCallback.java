// Stand-in for OkGo 3's callback base: convertResponse runs on OkHttp's thread, the on* methods
// on the main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Turns a successful (2xx) HTTP response into the body handed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** A failed call, a non-2xx status, or a failed conversion. */
    public void onError(Response<T> response) {
        Log.e("OkGo", "request failed: " + response.message(), response.getException());
    }

    public void downloadProgress(Progress progress) {
    }
}
