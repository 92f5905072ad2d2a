/*
 * Holds the health-record rows for the UI and starts loading them; GetHealthData runs in a
 * coroutine and fills healthDocs.
 */
package com.garvefen.common.vm

import androidx.lifecycle.ViewModel
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.bean.DocItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HealthVM : ViewModel() {

    val healthDocs = StateLiveData<List<DocItem>>()

    fun getHealthData(isDoctor: Boolean, customerId: String) {
        GlobalScope.launch {
            GetHealthData(customerId, this@HealthVM, isDoctor).run()
        }
    }

    /**
     * Maps placeholder strings to blank, for example "0.0" becomes "" while "72.5" stays.
     */
    fun cleanValue(v: String): String {
        return when (v) {
            "null", "0", "0.0" -> ""
            else -> v
        }
    }
}
