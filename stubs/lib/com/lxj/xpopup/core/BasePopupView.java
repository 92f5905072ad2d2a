// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BasePopupView): a full-window FrameLayout that show() adds to the activity's content view, without animations.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.List;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private final androidx.lifecycle.LifecycleRegistry lifecycle = new androidx.lifecycle.LifecycleRegistry(this);
    public PopupInfo popupInfo;
    public Runnable dismissWithRunnable;
    protected Handler handler = new Handler(Looper.getMainLooper());
    private boolean created, showing;
    private LifecycleOwner owner;
    private final Runnable dismissTask = this::dismiss;
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) destroy();
    };

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
        // This full-window view takes every touch outside the popup box, whatever
        // popupInfo.isClickThrough holds, while XPopup lets such touches pass to the activity when
        // that flag is set.
        setOnClickListener(v -> {
            if (popupInfo != null && popupInfo.isDismissOnTouchOutside) dismiss();
        });
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || popupInfo == null) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed
                    && (callback() == null || !callback().onBackPressed(this))) dismiss();
            return true;
        });
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing() || showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        ViewGroup host = activity.findViewById(android.R.id.content);
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            initPopupContent();
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
            if (callback() != null) callback().onCreated(this);
        }
        if (activity instanceof LifecycleOwner && owner == null) {
            owner = (LifecycleOwner) activity;
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
        // popupInfo.hasBlurBg is not read here, so the backdrop is at most this flat shadow
        // colour, shown at once, while XPopup can blur the screen behind and fades its shadow in.
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? XPopup.getShadowBgColor() : Color.TRANSPARENT);
        if (callback() != null) callback().beforeShow(this);
        if (popupInfo.isRequestFocus) requestFocus();
        doAfterShow();
        return this;
    }

    /**
     * This doAfterShow opens no soft keyboard and moves nothing above it, whatever
     * autoOpenSoftInput and isMoveUpToKeyboard hold, unlike XPopup, which can focus an input and
     * raise the popup over the keyboard.
     */
    protected void doAfterShow() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        if (callback() != null) callback().onShow(this);
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (!showing) return;
        showing = false;
        if (callback() != null) callback().beforeDismiss(this);
        // As after XPopup's dismiss animation, the view leaves its window on the next turn of the main loop.
        handler.post(() -> {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            doAfterDismiss();
        });
    }

    protected void doAfterDismiss() {
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        onDismiss();
        if (callback() != null) callback().onDismiss(this);
        removeInternalFragments();
        if (dismissWithRunnable != null) {
            Runnable runnable = dismissWithRunnable;
            dismissWithRunnable = null;
            runnable.run();
        }
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, Math.max(delay, 0));
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        dismissWithRunnable = runnable;
        delayDismiss(delay);
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /** Drops the popup's views and listeners; a later show() builds it again. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (showing) {
            showing = false;
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        }
        if (owner != null) owner.getLifecycle().removeObserver(lifecycleObserver);
        owner = null;
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        // onDestroy still finds the popup's views (MemberManagerDialog unhooks its pager there).
        onDestroy();
        removeAllViews();
        created = false;
    }

    public void onDestroy() {
    }

    protected void initPopupContent() {
        createContainer(android.view.Gravity.CENTER, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /** Adds a box sized by getPopupWidth/Height and getMaxWidth/Height holding the impl layout. */
    protected FrameLayout createContainer(int gravity, int width, int height) {
        FrameLayout box = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(limit(widthSpec, getPopupWidth(), getMaxWidth()), limit(heightSpec, getPopupHeight(), getMaxHeight()));
            }
        };
        box.setClickable(true);
        addView(box, new LayoutParams(width, height, gravity));
        int id = getImplLayoutId();
        View impl = id > 0 ? LayoutInflater.from(getContext()).inflate(id, box, false) : createImplView();
        if (impl != null) box.addView(impl);
        return box;
    }

    /** Content for popups built in code (impl popups without a bound layout). */
    protected View createImplView() {
        return null;
    }

    private static int limit(int spec, int exact, int max) {
        if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        int mode = MeasureSpec.getMode(spec);
        if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max)) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        View content = getPopupContentView();
        return content instanceof ViewGroup ? ((ViewGroup) content).getChildAt(0) : null;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    /** Simple class names of fragments the popup puts in its activity; removed on dismiss. */
    protected List<String> getInternalFragmentNames() {
        return null;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    private void removeInternalFragments() {
        List<String> names = getInternalFragmentNames();
        Activity activity = activityOf(getContext());
        if (names == null || names.isEmpty() || !(activity instanceof FragmentActivity)) return;
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        for (Fragment fragment : fm.getFragments()) {
            if (names.contains(fragment.getClass().getSimpleName())) {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    private XPopupCallback callback() {
        return popupInfo == null ? null : popupInfo.xPopupCallback;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
