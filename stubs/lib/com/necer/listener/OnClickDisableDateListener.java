// Stand-in for com.necer.listener.OnClickDisableDateListener (NCalendar 5.x)
package com.necer.listener;

import org.joda.time.LocalDate;

public interface OnClickDisableDateListener {
    void onClickDisableDate(LocalDate localDate);
}
