/*
 * Captures the poster bitmap from the dialog and saves it as a JPEG in the DCIM album, then shows
 * a toast reporting success or failure. Below Android Q it writes a file directly, needs the
 * storage permission and asks the media scanner to index the file. From Q on it inserts a pending
 * MediaStore row, streams into it and then publishes it. The variable last is set only on success
 * and decides which toast appears; a null bitmap gives the capture-failure toast instead.
 */
package app.recommend.dialog

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.garvefen.healthmgr.recommend.dialog.PosterDialog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class SavePosterJob(private val dialog: PosterDialog) {
    suspend operator fun invoke() {
        dialog.capturePosterBitmap()?.let { posterBitmap ->
            var last: Any? = null
            val format = Bitmap.CompressFormat.JPEG
            var dirName = ""
            // dirName starts empty, so the album folder always becomes the package name, for
            // example DCIM/<packageName>/.
            if (TextUtils.isEmpty(dirName)) dirName = Utils.getApp().packageName
            // Builds a name like <millis>_100.JPG: JPEG maps to the JPG extension, and any other
            // format would use its enum name.
            val fileName = System.currentTimeMillis().toString() + "_" + 100 + "." + if (Bitmap.CompressFormat.JPEG == format) "JPG" else format.name

            // Below Android Q the file is written to DCIM directly, from Q on it goes through MediaStore
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Below Q, saving needs WRITE_EXTERNAL_STORAGE granted.
                val hasPermission = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // Without the permission nothing is written, last stays null and the failure toast
                // appears.
                if (hasPermission) {
                    val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), dirName + "/" + fileName)
                    var result = false
                    // A zero-sized or recycled bitmap cannot be compressed, so result stays false.
                    if (posterBitmap.width == 0 || posterBitmap.height == 0) Log.e("ImageUtils", "bitmap is empty.")
                    else if (posterBitmap.isRecycled) Log.e("ImageUtils", "bitmap is recycled.")
                    else {
                        // Replace any old file with a fresh empty one
                        val created = if ((!file.exists() || file.delete()) && FileUtils.createOrExistsDir(file.parentFile)) {
                            try {
                                file.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                false
                            }
                        } else false

                        // Writes only when an empty file is in place, so a failed delete or
                        // directory creation skips the write entirely.
                        if (created) {
                            var os: OutputStream? = null
                            try {
                                os = BufferedOutputStream(FileOutputStream(file))
                                // Quality 100; compress reports whether encoding succeeded, and
                                // that value alone marks success on this path.
                                result = posterBitmap.compress(format, 100, os)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } finally {
                                try {
                                    os?.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        } else Log.e("ImageUtils", "create or delete file <$file> failed.")
                    }
                    // The broadcast tells the media scanner to add the new file to the gallery.
                    if (result) {
                        if (file.exists()) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
                            intent.data = Uri.parse("file://" + file.absolutePath)
                            Utils.getApp().sendBroadcast(intent)
                        }
                        last = file
                    }
                } else Log.e("ImageUtils", "save to album need storage permission")
            } else {
                // Path used from Android Q on, where direct writes to shared storage are replaced
                // by MediaStore inserts.
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                // Falls back to the internal image collection when external storage is not
                // mounted.
                val collection = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Images.Media.INTERNAL_CONTENT_URI
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + dirName)
                // IS_PENDING 1 hides the row from other apps until the bytes are fully written.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                val uri = Utils.getApp().contentResolver.insert(collection, values)
                // A null insert result skips saving, so last stays null.
                if (uri != null) {
                    var os: OutputStream? = null
                    try {
                        os = Utils.getApp().contentResolver.openOutputStream(uri)
                        // The boolean returned by compress is not checked here; only an exception
                        // counts as failure on this path.
                        posterBitmap.compress(format, 100, os)
                        values.clear()
                        // Clearing IS_PENDING publishes the finished image to other apps.
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        Utils.getApp().contentResolver.update(uri, values, null, null)
                        // Success here depends on uri2File returning non-null, which is what makes
                        // the success toast appear.
                        last = UriUtils.uri2File(uri)
                    } catch (e: Exception) {
                        // Removes the half-written row so no broken entry stays in the album.
                        Utils.getApp().contentResolver.delete(uri, null, null)
                        e.printStackTrace()
                    } finally {
                        try {
                            os?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // The toast text follows only whether last was set on either branch.
            if (last != null) ToastUtils.showShort("图片已经成功保存到相册中")
            else ToastUtils.showShort("保存图片失败,请重试!")
        } ?: ToastUtils.showShort("生成图片失败,请重试!")
    }
}
