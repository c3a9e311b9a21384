package com.seldano.cardmade.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files for the card images the app saves.
 */
public class FileUtil {

    /**
     * Returns a new, not yet existing JPEG file in the app's pictures folder (its files folder
     * when there is no external storage).
     */
    public static File createImageFile(Context context) {
        // Files under this folder need no storage permission and are deleted with the app.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // Locale.US keeps the digits ASCII on any device locale, giving names like
        // card_yyyyMMdd_HHmmss.jpg.
        String name = "card_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dir, name + ".jpg");
        // Several images can be saved within the same second.
        for (int i = 1; file.exists(); i++) {
            // A second save in the same second gets _1, the next _2.
            file = new File(dir, name + "_" + i + ".jpg");
        }
        return file;
    }

    /**
     * Writes the bitmap as a JPEG to path and asks the media scanner to add it to the gallery.
     */
    public static void compressBitmapToFile(Context context, Bitmap bitmap, String path) {
        // try-with-resources closes the stream even when compress throws.
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtils.d("compressBitmapToFile failed: " + e.getMessage());
            // A file that failed to write is not handed to the media scanner.
            return;
        }
        // The scan runs asynchronously; with a null callback nothing reports when it ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
    }
}
