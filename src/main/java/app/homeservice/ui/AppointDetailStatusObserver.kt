/*
 * Uses the fragment's loaded flag as a one-shot gate. The flag is set before submitTaskOrder runs,
 * so later IDs are dropped for as long as it stays true.
 */
package app.homeservice.ui

import androidx.lifecycle.Observer
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment

/**
 * 首次收到预约 ID 时提交任务清单，之后的结果不再处理
 */
class AppointDetailStatusObserver(
    private val fragment: AppointDetailNewFragment,
) : Observer<String> {

    override fun onChanged(appointId: String) {
        if (!fragment.loaded) {
            fragment.loaded = true
            fragment.getTaskOrderVM().submitTaskOrder(appointId)
        }
    }
}
