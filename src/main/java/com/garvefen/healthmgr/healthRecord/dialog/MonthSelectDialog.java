/*
 * Lets the user pick a month from a non-cyclic wheel of twelve labels and, on confirm, hands the
 * chosen month number to the caller's block. onCreate wires the cancel and confirm buttons, turns
 * the caller's selectIndex into a starting wheel position and seeds selectMonth to match.
 * Confirming without scrolling therefore returns the preselected month.
 */
package com.garvefen.healthmgr.healthRecord.dialog;

import android.content.Context;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.garvefen.healthmgr.R;

import java.util.ArrayList;
import java.util.List;

import app.healthrecord.dialoglistener.MonthPickListener;
import app.ui.view.ViewExtKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public final class MonthSelectDialog extends BottomPopupView {
    public static final int DEFAULT_INDEX = 0;
    public Function1<? super Integer, Unit> block;
    public List<String> monthList;
    /**
     * Month number from the caller, 1 to 12; 0 also starts the wheel at the first month.
     */
    public int selectIndex;
    public int selectMonth;

    public MonthSelectDialog(Context context, int selectIndex, Function1<? super Integer, Unit> block) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        this.selectIndex = selectIndex;
        this.block = block;
        this.monthList = new ArrayList<>();
    }

    public final Function1<Integer, Unit> getBlock() {
        return (Function1<Integer, Unit>) this.block;
    }

    public final int getSelectIndex() {
        return this.selectIndex;
    }

    public final int getSelectMonth() {
        return this.selectMonth;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_month;
    }

    @Override
    public void onCreate() {
        TextView btnYearLeft = (TextView) findViewById(R.id.btnYearLeft);
        Intrinsics.checkNotNullExpressionValue(btnYearLeft, "btnYearLeft");
        // The left button cancels and the right button confirms; both use
        // MonthSelectClickListener, with indices 0 and 1.
        ViewExtKt.onClickWithView(btnYearLeft, new MonthSelectClickListener(0, this));
        TextView btnYearRight = (TextView) findViewById(R.id.btnYearRight);
        Intrinsics.checkNotNullExpressionValue(btnYearRight, "btnYearRight");
        ViewExtKt.onClickWithView(btnYearRight, new MonthSelectClickListener(1, this));
        // The labels are the numbers 1 to 12, each with a month suffix, so a list position plus
        // one is the month number.
        this.monthList = CollectionsKt.mutableListOf(new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"});
        WheelView wheelView = (WheelView) findViewById(R.id.monthRv);
        wheelView.setCyclic(false);
        // The selected index is 1-based; the wheel position is 0-based.
        int wheelIndex = getSelectIndex();
        // Example: selectIndex 0 gives position 0 and month 1; selectIndex 5 gives position 4 and
        // month 5.
        if (wheelIndex == 0) {
            wheelIndex = DEFAULT_INDEX;
        } else {
            wheelIndex--;
        }
        wheelView.setCurrentItem(wheelIndex);
        // Seeded before any wheel event, so getSelectMonth already holds a 1-based month when the
        // confirm button is pressed.
        setSelectMonth(wheelIndex + 1);
        wheelView.setAdapter(new ArrayWheelAdapter<>(this.monthList));
        // MonthPickListener is given this dialog.
        wheelView.setOnItemSelectedListener(new MonthPickListener(this));
    }

    public final void setBlock(Function1<? super Integer, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "<set-?>");
        this.block = block;
    }

    public final void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public final void setSelectMonth(int selectMonth) {
        this.selectMonth = selectMonth;
    }
}
