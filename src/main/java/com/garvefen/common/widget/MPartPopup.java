/*
 * A partial-shadow popup that passes its touches on to the Activity that hosts it. getContext()
 * must be an Activity, or the cast in onTouchEvent throws ClassCastException.
 */
package com.garvefen.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * 把触摸事件转交给所在的 Activity
 */
public class MPartPopup extends PartShadowPopupView {

    public MPartPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ((Activity)getContext()).dispatchTouchEvent(event);
        // Returning true marks the event as consumed by the popup after the Activity has received
        // it.
        return true;
    }
}
