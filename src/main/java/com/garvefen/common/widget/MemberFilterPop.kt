/*
 * Shows a bottom popup that filters members by tag, by card and by a join-date range, and
 * broadcasts the chosen filter. onCreate wires it all up: it observes the tag and card lists of
 * its own MemberVM with observers that are given this popup, and it starts both fetches. It also
 * opens a CalendarPop for dates and sets up the reset and confirm actions. The three selection
 * lists are public, so outside classes holding the popup can change them. Reset empties them, and
 * confirm turns them into a map posted on the ActionReloadMember bus, then dismisses.
 */
package com.garvefen.common.widget

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.logd
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.vm.MemberVM
import app.vm.coroutine.getCardData
import app.vm.coroutine.TagListFetch
import app.ui.view.onClick
import app.popup.CalendarPopCallback
import app.popup.CardListObserver
import app.popup.TagListObserver
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.core.PopupInfo
import org.joda.time.LocalDate

class MemberFilterPop(ctx: Context) : BottomPopupView(ctx) {
    var memberVM = MemberVM()
    val selectTagIds = arrayListOf<Int>()
    val selectCardIds = arrayListOf<Int>()
    var selectDate = arrayListOf<LocalDate>()
    override fun getImplLayoutId(): Int {
        return R.layout.popup_member_filter
    }

    override fun onCreate() {
        // context is cast to LifecycleOwner, so the popup must be created from a lifecycle-aware
        // host, or the cast throws.
        memberVM.tags.observe(context as LifecycleOwner, TagListObserver(this), false)
        memberVM.tags.launchAndSmartPost { TagListFetch().fetch() }
        memberVM.cards.observe(context as LifecycleOwner, CardListObserver(this), false)
        memberVM.cards.launchAndSmartPost { getCardData() }
        findViewById<ShapeTextView>(R.id.tvDate).onClick {
            val calendarPop = CalendarPop(context)
            val popupConfig = PopupInfo()
            // The callback is given both the calendar and this popup as references.
            popupConfig.xPopupCallback = CalendarPopCallback(calendarPop, this@MemberFilterPop)
            calendarPop.popupInfo = popupConfig
            calendarPop.show()
        }

        findViewById<TextView>(R.id.tvRest).onClick {
            selectTagIds.clear()
            selectCardIds.clear()
            findViewById<ShapeTextView>(R.id.tvDate).text = "选择日期"
            selectDate.clear()
            // Both adapters are refreshed so the lists redraw after the selections are cleared.
            findViewById<RecyclerView>(R.id.rvTags).adapter?.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.rvCards).adapter?.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tvConfirm).onClick {
            val event = LiveEventBus.get<Any>("ActionReloadMember")
            // Dates are sent only when exactly two are chosen, so with one date picked both date
            // keys are empty strings. Ids [3, 7] become "3,7", and no ids give an empty string.
            event.post(
                mapOf<String, Any>(
                    "queryJoinBeginDate" to (if (selectDate.size == 2)
                        TimeUtils.date2String(selectDate[0].toDate(), "yyyy-MM-dd") else ""),
                    "queryJoinEndDate" to (if (selectDate.size == 2)
                        TimeUtils.date2String(selectDate[1].toDate(), "yyyy-MM-dd") else ""),
                    "servicePackageIds" to selectCardIds.joinToString(","),
                    "tagIds" to selectTagIds.joinToString(",")
                )
            )
            dismiss()
            // The selections are not cleared on confirm, so this log still shows them after
            // dismiss.
            this@MemberFilterPop.logd("data: $selectDate selecTag: $selectTagIds  selectCard: $selectCardIds")
        }

    }

    companion object {
        @JvmField
        val NONE = 0
    }

}
