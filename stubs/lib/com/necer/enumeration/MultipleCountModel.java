// Stand-in for com.necer.enumeration.MultipleCountModel (NCalendar 5.x)
package com.necer.enumeration;

public enum MultipleCountModel {
    FULL_CLEAR, FULL_REMOVE_FIRST
}
