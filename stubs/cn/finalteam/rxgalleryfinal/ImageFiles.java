// Part of the RxGalleryFinal stand-in: copies picked images into the app's cache folder and crops
// them to a centred square.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ImageFiles {

    private ImageFiles() {
    }

    private static File newFile(Context context, String ext) {
        return new File(context.getCacheDir(), "rxgallery_" + System.nanoTime() + "." + ext);
    }

    /** Copies the image at uri to a cache file, keeping its type in the file name (.gif, .png...). */
    static File copy(Context context, Uri uri) throws IOException {
        String type = context.getContentResolver().getType(uri);
        String ext = type != null && type.startsWith("image/")
                ? type.substring(6) : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (ext == null || ext.isEmpty()) {
            ext = "jpg";
        }
        File file = newFile(context, ext);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    static File save(Context context, Bitmap bitmap) throws IOException {
        File file = newFile(context, "jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static Bitmap centreSquare(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int size = Math.min(w, h);
        return Bitmap.createBitmap(bitmap, (w - size) / 2, (h - size) / 2, size, size);
    }

    /** The centred square of the image file src, saved as a new JPEG; null if src is no image. */
    static File cropSquare(Context context, File src) {
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        try {
            return save(context, centreSquare(bitmap));
        } catch (IOException e) {
            return null;
        }
    }
}
