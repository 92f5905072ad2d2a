/*
 * Passes each wheel selection to the year dialog as the String its adapter holds at that index.
 */
package app.healthrecord.dialoglistener

import com.bigkoo.pickerview.lib.WheelView
import com.bigkoo.pickerview.listener.OnItemSelectedListener
import com.garvefen.healthmgr.healthRecord.dialog.YearSelectDialog

class YearWheelListener(private val dialog: YearSelectDialog,private  val wheelView: WheelView) : OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        // The cast throws if the adapter's items aren't Strings.
        val year = (wheelView.adapter.getItem(index) as String)
        dialog.setSelectYear(year)
    }
}
