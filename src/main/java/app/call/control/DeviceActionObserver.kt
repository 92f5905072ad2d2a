/*
 * Opens a DeviceActionDialog for the received TalveRioStream, passing it both view models, and
 * stores the dialog on the controller before showing it. Each emission builds a new dialog and
 * replaces the stored reference.
 */
package app.call.control

import androidx.lifecycle.Observer
import com.garvefen.talverio.call.bean.TalveRioStream
import com.garvefen.talverio.call.dialog.DeviceActionDialog
import com.lxj.xpopup.core.PopupInfo

class DeviceActionObserver(private val controller: CallUiController) : Observer<Any?> {
    override fun onChanged(content: Any?) {
        val stream = content as TalveRioStream
        val dialog = DeviceActionDialog(
            controller.context, controller.talveRioViewModel,
            controller.meetNetViewModel, stream
        )
        controller.deviceActionDialog = dialog
        val builder = PopupInfo()
        dialog.popupInfo = builder
        dialog.show()
    }
}
