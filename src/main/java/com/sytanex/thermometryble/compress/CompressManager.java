/*
 * Compresses a list of image files in the background and reports the whole batch at once.
 * startCompress runs every path through compress on a single-thread executor, collects one
 * CompressInfo per path in input order, and posts a CompressEvent on EventBus from that worker
 * thread.
 */
package com.sytanex.thermometryble.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.satsna.utils.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片压缩管理类: scales each image down to at most MAX_SIDE pixels a side and writes it as a JPEG
 * in the cache folder, off the main thread, then posts one CompressEvent for the batch.
 */
public class CompressManager {
    private static final String tag = "CompressManager";
    /**
     * Longest side allowed after sampling, in pixels.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private Context context;
    private List<String> paths;
    private ExecutorService executor;

    public CompressManager(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void startCompress() {
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<CompressInfo> compressList = new ArrayList<>();
                for (String path : paths) {
                    compressList.add(new CompressInfo(path, compress(path)));
                }
                EventBus.getDefault().post(new CompressEvent(compressList));
            }
        });
    }

    public void stopCompress() {
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /**
     * Returns the compressed copy's path, or null when the image cannot be read or written.
     */
    private String compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read into options; no pixels are decoded
        // yet.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until the longest side fits: a 4000x3000 image gives 4000, then
        // 2000, then 1000 with sampleSize 4. An unreadable file reports a size of -1, which leaves
        // sampleSize at 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            LogUtil.e(tag, "图片读取失败=" + path);
            return null;
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        // The time prefix keeps copies of same-named images apart; the original file name is kept
        // and .jpg is added.
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            return out.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e(tag, "图片压缩失败=" + e.getMessage());
            return null;
        } finally {
            // Runs on success and on failure, freeing the decoded pixels once the JPEG has been
            // written or has failed.
            bitmap.recycle();
        }
    }
}
