/*
 * Carries a single work order id; toString prints only that field.
 */
package com.garvefen.common.bean

data class UploadInformNativeBean(
    val workOrderId: Int,
) {
    override fun toString(): String {
        return "UploadInformNativeBean(workOrderId=$workOrderId)"
    }
}
