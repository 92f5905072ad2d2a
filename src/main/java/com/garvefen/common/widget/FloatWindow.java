package com.garvefen.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvefen.common.R;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.bean.Article;
import com.garvefen.common.util.MMediaPlayer2;
import com.garvefen.common.widget.floatwindow.FloatFrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.ViewExtKt;
import kotlin.Unit;

/**
 * Floating audio bar at the bottom of the current screen (layout window_audio): cover, title,
 * play/pause and time of the first article of the list; close stops the audio. One window per
 * screen, kept in instance; screens clear instance when they close.
 */
public final class FloatWindow {
    public static FloatWindow instance;
    public final Activity activity;
    public final ArrayList<Article> articles = new ArrayList<>();
    public FloatFrameLayout view;

    public FloatWindow(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asking from another activity replaces the instance. The context must be an Activity, or the
     * cast throws.
     */
    public static FloatWindow getInstance(Context context) {
        if (instance == null || instance.activity != context) {
            instance = new FloatWindow((Activity) context);
        }
        return instance;
    }

    /** Puts the bar over the screen's content, once. */
    public FloatWindow show() {
        // Later calls reuse the same view, so the bar is never added twice.
        if (view == null) {
            view = new FloatFrameLayout(activity);
            View.inflate(activity, R.layout.window_audio, view);
            ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            ViewExtKt.onClickWithView(view.findViewById(R.id.ivClose), v -> {
                close();
                return Unit.INSTANCE;
            });
        }
        return this;
    }

    public void setData(List<Article> list) {
        articles.clear();
        articles.addAll(list);
        // The list is always stored, but without a view nothing is drawn. An empty list leaves the
        // previous cover and title in place.
        if (view == null || articles.isEmpty()) {
            return;
        }
        // Only the first article is shown and played.
        Article article = articles.get(0);
        ImageViewExtKt.load(view.findViewById(R.id.ivHead), article.getAudioCover(), 0, 0, true, false, 0, false, false);
        ((TextView) view.findViewById(R.id.tvAudioTitle)).setText(article.getTitle());
        ImageView play = view.findViewById(R.id.ivPlay);
        TextView time = view.findViewById(R.id.tvTime);
        // Each call replaces the play handler, which plays the article captured here.
        ViewExtKt.onClickWithView(play, v -> {
            MMediaPlayer2.INSTANCE.init(null, play, time).btnClick(article.getAudioUrl());
            return Unit.INSTANCE;
        });
    }

    public void close() {
        // Audio is released even when no bar is attached.
        MMediaPlayer2.INSTANCE.release();
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            // Clearing the view lets a later show() build the bar again.
            view = null;
        }
    }

    /** Answer of the "allow the floating window" question. */
    public interface ConfirmCallback {
        void onConfirmResult(boolean confirmed);
    }

    /** Opens the system page where the user lets the app draw over other apps. */
    public static void requestOverlayPermission(Context context) {
        // The "package:" URI opens the setting for this app only.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        // This lets a context that is not an activity start the settings page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
