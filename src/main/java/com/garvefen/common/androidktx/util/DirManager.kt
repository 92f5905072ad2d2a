/*
 * Holds the app's working folder paths as static fields that init fills in from a Context and
 * creates on disk, so the paths are only meaningful after init has run.
 */
package com.garvefen.common.androidktx.util

import android.content.Context
import java.io.File

/** The app's working folders under its external files folder; set by init. */
object DirManager {
    @JvmField var rootDir = ""
    @JvmField var downloadDir = ""
    @JvmField var tempDir = ""
    @JvmField var cacheDir = ""

    @JvmStatic
    fun init(context: Context) {
        // getExternalFilesDir returns null when external storage is unavailable, so the root falls
        // back to the internal files folder.
        rootDir = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
        downloadDir = "$rootDir/download"
        tempDir = "$rootDir/temp"
        cacheDir = "$rootDir/cache"
        // mkdirs also creates missing parents, and it leaves folders that already exist untouched.
        listOf(rootDir, downloadDir, tempDir, cacheDir).forEach { File(it).mkdirs() }
    }
}
