package app.healthrecord.dialoglistener

import com.bigkoo.pickerview.lib.WheelView
import com.garvefen.healthmgr.healthRecord.dialog.YearSelectDialog

class YearWheelListener(private val dialog: YearSelectDialog,private  val wheelView: WheelView)  : s.d.a.c.a {
    /**
     * Passes the string shown at the selected wheel index to the dialog as the chosen year.
     */
    override fun a(index: Int) {
        val year = (wheelView.adapter.getItem(index) as String)
        dialog.setSelectYear(year)
    }
}
