/*
 * View model for a list of File items, built on ListVM.
 */
package com.garvefen.common.vm

import com.garvefen.common.bean.File

class FileVM: ListVM<File>() {
    override fun load() {
        TODO("Not yet implemented")
    }
}
