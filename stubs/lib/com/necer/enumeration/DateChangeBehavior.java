// Stand-in for com.necer.enumeration.DateChangeBehavior (NCalendar 5.x)
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, CLICK_PAGE, API
}
