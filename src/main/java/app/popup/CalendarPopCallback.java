/*
 * Acts only when the calendar popup is dismissed. A range is applied only if exactly two dates
 * were picked. The filter popup's selection is then replaced by those two dates, and their
 * formatted range is written on the filter's tvDate button.
 */
package app.popup;

import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.widget.CalendarPop;
import com.garvefen.common.widget.MemberFilterPop;

/**
 * When the calendar popup closes with two dates picked, hands them to the filter popup and shows
 * the range on its date button.
 */
public final class CalendarPopCallback extends SimpleCallback {
    public final CalendarPop calendarPop;
    public final MemberFilterPop memberFilterPop;

    public CalendarPopCallback(CalendarPop calendarPop, MemberFilterPop memberFilterPop) {
        this.calendarPop = calendarPop;
        this.memberFilterPop = memberFilterPop;
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        // Any other count, none or a single tapped day, returns early and leaves the previous
        // range in place.
        if (calendarPop.getSelectList().size() != 2) {
            return;
        }
        // Clearing first replaces the old range instead of appending to it. Index 0 is shown as
        // the start and index 1 as the end, as "yyyy-MM-dd - yyyy-MM-dd".
        memberFilterPop.getSelectDate().clear();
        memberFilterPop.getSelectDate().addAll(calendarPop.getSelectList());
        ((ShapeTextView) memberFilterPop.findViewById(R.id.tvDate)).setText(
                TimeUtils.date2String(calendarPop.getSelectList().get(0).toDate(), "yyyy-MM-dd") + " - "
                        + TimeUtils.date2String(calendarPop.getSelectList().get(1).toDate(), "yyyy-MM-dd"));
    }
}
