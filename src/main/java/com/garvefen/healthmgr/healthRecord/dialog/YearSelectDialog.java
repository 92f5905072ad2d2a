/*
 * Lets the user pick a year between a fixed start of 2000 and an end year given by the caller, and
 * passes the chosen year as a string to the caller's block on confirm. onCreate copies
 * selectYearInt into selectYear, builds the list of year strings, positions the wheel at that year
 * and attaches the wheel listener; the click listeners read selectYear when confirm is pressed.
 * The year list is built only in onCreate, so later changes to endYear do not reach the wheel.
 */
package com.garvefen.healthmgr.healthRecord.dialog;

import android.content.Context;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.garvefen.healthmgr.R;

import java.util.ArrayList;
import java.util.List;

import app.healthrecord.dialoglistener.YearWheelListener;
import app.ui.view.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public final class YearSelectDialog extends BottomPopupView {
    public static final int DEFAULT_INDEX = 0;
    public Function1<? super String, Unit> block;
    public int endYear;
    public final List<String> yearList;
    public final int startYear;
    /**
     * Placeholder until onCreate replaces it with selectYearInt as text, so reading it before
     * creation gives this literal.
     */
    public String selectYear = "2023";
    public int selectYearInt;

    public YearSelectDialog(Context context, int endYear, int selectYearInt, Function1<? super String, Unit> block) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        this.endYear = endYear;
        this.block = block;
        this.yearList = new ArrayList<>();
        this.startYear = 2000;
        this.selectYearInt = selectYearInt;
    }

    public final Function1<String, Unit> getBlock() {
        return (Function1<String, Unit>) this.block;
    }

    public final int getEndYear() {
        return this.endYear;
    }

    public final String getSelectYear() {
        return this.selectYear;
    }

    public final int getSelectYearInt() {
        return this.selectYearInt;
    }

    public final int getStartYear() {
        return this.startYear;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_year_select;
    }

    @Override
    public void onCreate() {
        // Done first, so the confirm button and the wheel position both start from the caller's
        // year.
        this.selectYear = String.valueOf(this.selectYearInt);
        TextView btnYearLeft = (TextView) findViewById(R.id.btnYearLeft);
        Intrinsics.checkNotNullExpressionValue(btnYearLeft, "btnYearLeft");
        ViewExtKt.onClickWithView(btnYearLeft, new YearSelectClickListener(0, this));
        TextView btnYearRight = (TextView) findViewById(R.id.btnYearRight);
        Intrinsics.checkNotNullExpressionValue(btnYearRight, "btnYearRight");
        ViewExtKt.onClickWithView(btnYearRight, new YearSelectClickListener(1, this));
        // Fill the wheel with every year from startYear to endYear, inclusive.
        int first = this.startYear;
        int last = this.endYear;
        // Example: endYear 2003 gives "2000" to "2003", four entries, and an endYear below 2000
        // leaves the list empty. Checking year == last after each add ends the loop exactly at
        // endYear.
        if (first <= last) {
            int year = first;
            while (true) {
                int next = year + 1;
                this.yearList.add(String.valueOf(year));
                if (year == last) {
                    break;
                }
                year = next;
            }
        }
        WheelView wheelView = (WheelView) findViewById(R.id.yearRv);
        // The position is found by matching the year string; for example, selectYearInt 2002 is at
        // position 2 because the list starts at 2000.
        wheelView.setCurrentItem(this.yearList.indexOf(getSelectYear()));
        wheelView.setAdapter(new ArrayWheelAdapter<>(this.yearList));
        wheelView.setCyclic(false);
        // YearWheelListener is given both the dialog and the wheel.
        wheelView.setOnItemSelectedListener(new YearWheelListener(this, wheelView));
    }

    public final void setBlock(Function1<? super String, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "<set-?>");
        this.block = block;
    }

    public final void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public final void setSelectYear(String selectYear) {
        Intrinsics.checkNotNullParameter(selectYear, "<set-?>");
        this.selectYear = selectYear;
    }

    public final void setSelectYearInt(int selectYearInt) {
        this.selectYearInt = selectYearInt;
    }
}
