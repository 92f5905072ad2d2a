/*
 * Star rating view whose value is a percentage from 0 to 100. onDraw paints starCount background
 * star bitmaps in a row and then fills the row up to getStarProgressWidth. The fill is either
 * starColor, clipped to the star pixels by an SRC_IN paint inside a saved layer, or the foreground
 * star bitmap tiled across. onMeasure sets starSize from the measured height, and
 * StarBitmapFactory builds the two bitmaps once on first use, so they keep the size from that
 * moment. Taps and horizontal drags map the touch x to a percentage, store it through setProgress
 * and report it to the listener.
 */
package com.garvefen.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garvefen.common.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 自定义[RatingBar],支持设置颜色等属性
 */

public final class CommonRatingBar extends View {
    public final Paint bgPaint;
    public final Paint colorPaint;
    /**
     * Percentage from 0 to 100; setProgress keeps it in that range.
     */
    public int progress;
    public final Paint shaderPaint;
    /**
     * Gap in pixels between stars. onMeasure truncates it to an int, while onDraw and the width
     * math use the float.
     */
    public float starPadding;
    /**
     * Both lazies compute their bitmap on the first getValue and then reuse it, so a later change
     * to starSize or to the drawable ids does not rebuild them.
     */
    public final Lazy starBgBitmapLazy;
    /**
     * -1 means no background drawable, and then onDraw draws nothing.
     */
    public int starBgDrawableRes;
    public final Lazy starBitmapLazy;
    public boolean starClickable;
    public int starColor;
    public int starCount;
    /**
     * -1 means no foreground drawable, and the progress fill then uses starColor instead.
     */
    public int starDrawableRes;
    public boolean starScrollable;
    /**
     * Replaced by the measured height on each onMeasure, so the attribute value only matters until
     * the first measure.
     */
    public int starSize;
    /**
     * Compared with StarType ordinals: 0 is NORMAL, 1 is HALF and 2 is WHOLE.
     */
    public int starType;
    /**
     * Where the last touch-down landed; it is the origin for the slop checks on move and up.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * System touch slop in pixels, the distance that separates a tap from a drag.
     */
    public final int touchSlop;
    public OnRatingBarChangeListener ratingListener;

    public CommonRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.starCount = 5;
        this.starSize = 30;
        this.starDrawableRes = -1;
        this.starBgDrawableRes = -1;
        this.starType = 0;
        this.starColor = Color.parseColor("#F7B500");
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.bgPaint = paint;
        paint = new Paint();
        paint.setAntiAlias(true);
        this.shaderPaint = paint;
        paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_IN keeps the fill only where a star pixel already exists in the layer, which turns a
        // plain rectangle into coloured stars.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.colorPaint = paint;
        this.starBitmapLazy = LazyKt.lazy(new StarBitmapFactory(1, this, context));
        this.starBgBitmapLazy = LazyKt.lazy(new StarBitmapFactory(0, this, context));
        // Each attribute falls back to the same default set above when it is missing; the array is
        // recycled once it has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonRatingBar);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026tyleable.CommonRatingBar)");
        this.starSize = (int) typedArray.getDimension(R.styleable.CommonRatingBar_starSize, 30.0F);
        this.starCount = typedArray.getInt(R.styleable.CommonRatingBar_starCount, 5);
        this.starPadding = typedArray.getDimension(R.styleable.CommonRatingBar_starPadding, 10.0F);
        this.starDrawableRes = typedArray.getResourceId(R.styleable.CommonRatingBar_starDrawable, -1);
        this.starBgDrawableRes = typedArray.getResourceId(R.styleable.CommonRatingBar_starBgDrawable, -1);
        this.starType = typedArray.getInt(R.styleable.CommonRatingBar_starType, 0);
        this.starColor = typedArray.getColor(R.styleable.CommonRatingBar_starColor, Color.parseColor("#F7B500"));
        this.starClickable = typedArray.getBoolean(R.styleable.CommonRatingBar_starClickable, false);
        this.starScrollable = typedArray.getBoolean(R.styleable.CommonRatingBar_starScrollable, false);
        typedArray.recycle();
        // Set after starColor is read, so the fill uses the attribute colour.
        this.colorPaint.setColor(this.starColor);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private final Bitmap getStarBgBitmap() {
        Object value = this.starBgBitmapLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-starBgBitmap>(...)");
        return (Bitmap) value;
    }

    private final Bitmap getStarBitmap() {
        Object value = this.starBitmapLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-starBitmap>(...)");
        return (Bitmap) value;
    }

    private final float getStarProgressWidth() {
        // Example: progress 46 with 5 stars gives 2.3. HALF rounds that to 2.5, WHOLE ceils it to
        // 3 and NORMAL keeps 2.3. With size 30 and padding 10, WHOLE gives 3*30 + 2*10 = 110, the
        // right edge of the third star.
        float starProgress = (float) this.progress / 100.0F * this.starCount;
        float starsWidth;
        if (this.starType == StarType.HALF.ordinal()) {
            float rounded = (float) Math.rint(starProgress);
            if (rounded < starProgress) {
                rounded += 0.5F;
            } else if (!(rounded > starProgress)) {
                rounded = starProgress;
            }
            starsWidth = rounded * (float) this.starSize;
        } else if (this.starType == StarType.WHOLE.ordinal()) {
            starsWidth = (float) Math.ceil(starProgress) * (float) this.starSize;
        } else {
            starsWidth = (float) this.starSize * starProgress;
        }
        // one padding per fully covered star
        return (float) ((int) starProgress) * this.starPadding + starsWidth;
    }

    public final boolean isPointInside(float x, float y) {
        // Coordinates are truncated to ints, and Rect.contains excludes the right and bottom
        // edges, so an x equal to the width counts as outside.
        return new Rect(0, 0, this.getWidth(), this.getHeight()).contains((int) x, (int) y);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean dispatched;
        // Returning false without calling super means onTouchEvent never runs, so the touch goes
        // to other views.
        if (!this.starClickable && !this.starScrollable) {
            dispatched = false;
        } else {
            dispatched = super.dispatchTouchEvent(event);
        }
        return dispatched;
    }

    public final boolean getStarClickable() {
        return this.starClickable;
    }

    public final boolean getStarScrollable() {
        return this.starScrollable;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a background drawable nothing is drawn at all, even if a foreground drawable is
        // set.
        if (this.starBgDrawableRes == -1) {
            return;
        }
        if (canvas != null) {
            // Null bounds save a layer over the whole canvas. The SRC_IN fill needs this layer so
            // it blends only with the stars drawn in it, and restoreToCount composites the layer
            // back.
            int saveCount = canvas.saveLayer((RectF) null, (Paint) null);
            int count = this.starCount;
            if (count > 0) {
                int index = 0;

                while (true) {
                    int next = index + 1;
                    // Star i starts at i*(starSize+starPadding); with size 30 and padding 10 the
                    // stars sit at 0, 40, 80 and so on.
                    canvas.drawBitmap(this.getStarBgBitmap(), (float) index * ((float) this.starSize + this.starPadding), 0.0F, this.bgPaint);
                    index = next;
                    if (next >= count) {
                        break;
                    }
                }
            }

            if (this.starDrawableRes == -1) {
                canvas.drawRect(0.0F, 0.0F, this.getStarProgressWidth(), this.getHeight(), this.colorPaint);
            } else {
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                // REPEAT tiles the foreground bitmap, which is starSize plus padding wide, so each
                // tile lines up over one background star and its gap.
                this.shaderPaint.setShader(new BitmapShader(this.getStarBitmap(), tileMode, tileMode));
                canvas.drawRect(0.0F, 0.0F, this.getStarProgressWidth(), this.getHeight(), this.shaderPaint);
            }

            canvas.restoreToCount(saveCount);
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = this.getMeasuredHeight();
        this.starSize = measuredHeight;
        // Example: 5 stars, a height of 30 and a padding of 10 give a width of 5*30 + 4*10 = 190.
        this.setMeasuredDimension(this.starCount * measuredHeight + (this.starCount - 1) * ((int) this.starPadding), measuredHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // A null event leaves action null, so no branch acts and true is still returned.
        final Integer action;
        if (event == null) {
            action = null;
        } else {
            action = event.getAction();
        }
        boolean handled;
        // Action 0 is MotionEvent's down event; returning true here makes the view receive the
        // rest of the gesture.
        if ((action != null && action == 0)) {
            this.touchDownX = event.getX();
            this.touchDownY = event.getY();
            handled = true;
        } else if ((action != null && action == 2)) {
            // A drag counts only when the horizontal movement exceeds the vertical by at least
            // touchSlop and the point is inside the view; otherwise the parent is allowed to
            // intercept again.
            if (starScrollable && (Math.abs(event.getX() - touchDownX) - Math.abs(event.getY() - touchDownY)) >= touchSlop && isPointInside(event.getX(), event.getY())) {
                getParent().requestDisallowInterceptTouchEvent(true);
                // Example: x 150 on a width of 200 gives 75.
                int progress = (int) (event.getX() / getWidth() * 100);
                setProgress(progress);
                OnRatingBarChangeListener listener = ratingListener;
                if (listener != null) {
                    listener.onStarScroll(progress);
                }
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            handled = true;
        } else {
            handled = true;
            if ((action != null && action == 1)) {
                // A tap counts when the finger moved no more than touchSlop on either axis since
                // the down event and lifted inside the view.
                if (starClickable && Math.abs(event.getY() - touchDownY) <= touchSlop && Math.abs(event.getX() - touchDownX) <= touchSlop && isPointInside(event.getX(), event.getY())) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    int progress = (int) (event.getX() / getWidth() * 100);
                    setProgress(progress);
                    OnRatingBarChangeListener listener = ratingListener;
                    if (listener != null) {
                        listener.onStarClick(progress);
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return handled;
    }

    public final void setOnCommonRatingBarListener(OnRatingBarChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ratingListener = listener;
    }

    public final void setProgress(int progress) {
        // Example: 130 becomes 100 and -5 becomes 0; values up to 100 pass the byte cast
        // unchanged.
        byte clamped = 100;
        if (progress < 0) {
            progress = 0;
        }

        if (progress <= 100) {
            clamped = (byte) progress;
        }

        this.progress = clamped;
        // postInvalidate schedules the redraw and may be called from a thread other than the UI
        // thread.
        this.postInvalidate();
    }

    public final void setStarClickable(boolean starClickable) {
        this.starClickable = starClickable;
    }

    public final void setStarScrollable(boolean starScrollable) {
        this.starScrollable = starScrollable;
    }

    /**
     * Both callbacks receive the percentage computed from the touch x, after it has been applied
     * through setProgress.
     */
    public interface OnRatingBarChangeListener {
        void onStarClick(int progress);

        void onStarScroll(int progress);
    }

    /**
     * starType holds an ordinal, so reordering these values changes how the attribute values are
     * read.
     */
    public enum StarType {
        NORMAL,
        HALF,
        WHOLE
    }
}
