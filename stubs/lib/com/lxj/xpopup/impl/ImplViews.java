// Stand-in for XPopup 2.x: builds in code the views the library's own layouts would give its impl popups.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * XPopup builds these popups from its own layouts and a RecyclerView, while here each row is a
 * plain TextView. A click leaves the highlighted row where it was, whereas XPopup moves the check
 * to the tapped row when a checked position is set.
 */
final class ImplViews {
    private ImplViews() {
    }

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    static LinearLayout column(Context context, int color) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(context, 10));
        column.setBackground(bg);
        return column;
    }

    static TextView text(Context context, CharSequence text, float sp, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(gravity);
        int pad = dp(context, 14);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** A titled list of text rows; a click reports the row and dismisses the popup when autoDismiss. */
    static View list(BasePopupView popup, CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                     int gravity, OnSelectListener listener) {
        Context context = popup.getContext();
        LinearLayout column = column(context, Color.WHITE);
        if (!TextUtils.isEmpty(title)) column.addView(text(context, title, 16, Gravity.CENTER));
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            TextView row = text(context, data[i], 15, gravity);
            if (iconIds != null && i < iconIds.length) row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            if (i == checkedPosition) row.setTextColor(XPopup.getPrimaryColor());
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                if (popup.popupInfo == null || !Boolean.FALSE.equals(popup.popupInfo.autoDismiss)) popup.dismiss();
            });
            column.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return column;
    }
}
