// Stand-in for OkGo 3's com.lzy.okgo.callback.FileCallback: saves the body into destFileDir
// (named destFileName, or after the URL's last path segment when that is null) and reports
// downloadProgress on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String name = destFileName;
        // Here only a null name falls back, and only to the URL, while OkGo does the same for an
        // empty name and tries the Content-Disposition header first.
        if (name == null) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.get(segments.size() - 1);
        }
        // A null destFileDir throws here, unlike OkGo, which falls back to a folder on external
        // storage.
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, name);

        Handler handler = new Handler(Looper.getMainLooper());
        long total = response.body().contentLength();
        long current = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                // One report per whole percent; without a length, only the final one below.
                if (total > 0 && (int) (current * 100 / total) != lastPercent) {
                    lastPercent = (int) (current * 100 / total);
                    postProgress(handler, current, total);
                }
            }
        } finally {
            out.close();
        }
        if (total <= 0) {
            postProgress(handler, current, total);
        }
        return file;
    }

    private void postProgress(Handler handler, long current, long total) {
        final Progress progress = new Progress();
        progress.currentSize = current;
        progress.totalSize = total;
        progress.fraction = total > 0 ? (float) current / total : 1f;
        handler.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
