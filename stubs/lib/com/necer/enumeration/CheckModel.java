// Stand-in for com.necer.enumeration.CheckModel (NCalendar 5.x)
package com.necer.enumeration;

public enum CheckModel {
    SINGLE_DEFAULT_CHECKED, SINGLE_DEFAULT_UNCHECKED, MULTIPLE
}
