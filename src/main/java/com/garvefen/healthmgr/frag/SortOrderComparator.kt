/*
 * Sorts by sortOrder using compareValues, with nulls first; every element compared must be a
 * SpecialServiceII, or the cast throws.
 */
package com.garvefen.healthmgr.frag

import com.garvefen.healthmgr.bean.SpecialServiceII

class SortOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val lts = o1 as SpecialServiceII
        val rts = o2 as SpecialServiceII
        return compareValues(lts.sortOrder, rts.sortOrder)
    }

}
