// Stand-in for XPopup 2.x (com.lxj.xpopup.util.XPopupUtils): window sizes and saving an image to the album.
package com.lxj.xpopup.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Both sizes come from the display metrics. Saving always names the file with the current time
 * plus .jpg and sets image/jpeg, whereas XPopup reads the image header to pick the type.
 */
public class XPopupUtils {
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Fetches the image file through the loader off the main thread and copies it into the picture album. */
    public static void saveBmpToAlbum(final Context context, final XPopupImageLoader imageLoader, final Object uri) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String message;
            try {
                File source = imageLoader == null ? null : imageLoader.getImageFile(context, uri);
                if (source == null || !source.exists()) {
                    message = "图片不存在！";
                } else {
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    if (Build.VERSION.SDK_INT >= 29) values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    Uri target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try (InputStream in = new FileInputStream(source); OutputStream out = resolver.openOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                    message = "已保存到相册！";
                }
            } catch (Exception e) {
                message = "没有保存权限，保存功能无法使用！";
            }
            final String text = message;
            main.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
