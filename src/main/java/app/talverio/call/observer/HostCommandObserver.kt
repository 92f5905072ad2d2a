/*
 * Turns a received HostCommand into a join-sign request on the network view model, using the
 * activity's room id and the command's overToken. A null overToken throws at the !!.
 */
package app.talverio.call.observer

import androidx.lifecycle.Observer
import com.garvefen.talverio.call.activity.TalveRioActivity
import com.garvefen.talverio.call.bean.HostCommand

class HostCommandObserver(private val activity: TalveRioActivity) : Observer<Any?> {
    override fun onChanged(content: Any?) {
        val command = content as HostCommand
        activity.meetNetViewModel.getJoinSignResult(
            activity.talveRioViewModel.roomId,
            command.overToken!!
        )
    }
}
