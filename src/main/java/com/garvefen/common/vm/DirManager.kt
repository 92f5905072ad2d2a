/*
 * Builds external-storage paths for a root folder named after the package and its download, temp
 * and cache subfolders, then asks for storage permission and creates the folders only if it is
 * granted.
 */
package com.garvefen.common.vm

import android.os.Environment
import android.content.Context
import com.blankj.utilcode.util.PermissionUtils
import java.io.File

object DirManager {
    /**
     * Reading any of these before init runs throws UninitializedPropertyAccessException.
     */
    lateinit var rootDir: String
    lateinit var downloadDir: String
    lateinit var tempDir: String
    lateinit var cacheDir: String
    fun init(context: Context) {
        rootDir = Environment.getExternalStorageDirectory().absolutePath + "/" + context.packageName
        downloadDir = "$rootDir/download"
        tempDir = "$rootDir/temp"
        cacheDir = "$rootDir/cache"
        PermissionUtils.permission("STORAGE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    createDirIfNotExist(rootDir)
                    createDirIfNotExist(downloadDir)
                    createDirIfNotExist(tempDir)
                    createDirIfNotExist(cacheDir)
                }

                // On denial no folder is created, though the path fields stay set.
                override fun onDenied() {

                }

            })
            .request()


    }

    /**
     * mkdirs also creates missing parent folders; its false result is ignored.
     */
    private fun createDirIfNotExist(path: String) {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
    }
}
