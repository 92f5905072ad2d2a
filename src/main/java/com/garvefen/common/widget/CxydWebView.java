/*
 * AgentWebView subclass that records where the last touch landed and forwards changes of scroll
 * position to registered listeners. onInterceptTouchEvent stores the raw screen coordinates of
 * each event it sees in touchPoint, which stays null until the first such event. onScrollChanged
 * passes the new and old offsets to each listener in the order they were added. destroy stops any
 * page load before the base teardown.
 */
package com.garvefen.common.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;

import com.just.agentweb.AgentWebView;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CxydWebView extends AgentWebView {
    public PointF touchPoint;
    /**
     * addScrollListener keeps duplicates out of this list by checking with equals before adding.
     */
    public final List<OnWebViewScrollListener> scrollListeners = new ArrayList<>();

    public CxydWebView(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CxydWebView(Context context, AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void destroy() {
        // Loading is stopped first, so no load is still running when the base class destroys the
        // view.
        stopLoading();
        super.destroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return super.dispatchKeyEvent(event);
    }

    public final PointF getTouchPoint() {
        return touchPoint;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for the window insets to be dispatched again once the view is attached.
        ViewCompat.requestApplyInsets(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNull(event);
        float x = event.getRawX();
        float y = event.getRawY();
        // Raw coordinates are relative to the screen, not to this view; a new PointF replaces the
        // old one on each event.
        touchPoint = new PointF(x, y);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Listeners run after the base class has handled the scroll.
        for (OnWebViewScrollListener listener : scrollListeners) {
            listener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public final void setTouchPoint(PointF pointF) {
        touchPoint = pointF;
    }

    /**
     * 添加滑动监听
     *
     * @param listener 滑动监听
     */
    public final void addScrollListener(OnWebViewScrollListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    public interface OnWebViewScrollListener {
        void onScrolled(WebView webView, int l, int t, int oldL, int oldT);
    }
}
