/*
 * A ViewGroup for pull-to-load-more that hosts a circular progress child and declares itself a
 * nested-scrolling parent. The constructor reads the touch slop, gives a Scroller its friction,
 * creates a LoadView, requires that it implements ILoadView, adds it as a child and reads offsets
 * from the PullLoadLayoutStyle attributes. onMeasure measures only the load view and takes the
 * parent's spec sizes for itself. onLayout places no children, and the touch methods defer to
 * ViewGroup. LoadView draws a CircularProgressDrawable at a fixed square size derived from screen
 * density.
 */
package com.garvefen.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.garvefen.basic_unit.R$attr;
import com.garvefen.basic_unit.R$styleable;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class PullLoadMoreLayout extends ViewGroup implements NestedScrollingParent {
    public View loadView;

    public ILoadView loadViewImpl;

    public Scroller scroller;

    public int touchSlop;

    public int loadInitOffset;

    public int loadEndOffset;

    public int targetInitOffset;

    public PullLoadMoreLayout(@NonNull Context context) {
        this(context, null);
    }

    public PullLoadMoreLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullLoadMoreLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip their own onDraw by default, and this turns drawing back on for the
        // layout.
        setWillNotDraw(false);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        int maxVelocity = configuration.getScaledMaximumFlingVelocity();
        int minVelocity = configuration.getScaledMinimumFlingVelocity();
        // The distance in pixels a finger must move before a gesture counts as a scroll.
        touchSlop = configuration.getScaledTouchSlop();
        QMUIDisplayHelper.px2dp(context, touchSlop);
        scroller = new Scroller(getContext());
        // Friction comes from the overridable getScrollerFriction, so a subclass can change how
        // fast flings slow down.
        scroller.setFriction(getScrollerFriction());

        // On a new instance the field is still null here, so a LoadView is created. The instanceof
        // check then enforces the ILoadView contract and throws RuntimeException for any other
        // view.
        if (loadView == null) loadView = new LoadView(getContext());
        if (loadView instanceof ILoadView) {
            loadViewImpl = (ILoadView) loadView;
        } else throw new RuntimeException("LoadView must be a instance of ILoadView");

        // Wrap-content params let the load view report its own size in onMeasure.
        if (loadView.getLayoutParams() == null) {
            loadView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        addView(loadView);

        ViewCompat.setChildrenDrawingOrderEnabled(this, true);

        NestedScrollingParentHelper nestedScrollingParentHelper = new NestedScrollingParentHelper(this);

        // The TypedArray is recycled in finally, so it goes back even if reading an attribute
        // throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.PullLoadLayoutStyle, defStyleAttr, 0);
        try {
            // Integer.MIN_VALUE marks an offset left unset in XML, and the checks further down
            // test for it.
            loadInitOffset = typedArray.getDimensionPixelSize(R$styleable.PullLoadLayoutStyle_load_init_offset,
                    Integer.MIN_VALUE);
            loadEndOffset = typedArray.getDimensionPixelSize(R$styleable.PullLoadLayoutStyle_load_end_offset,
                    Integer.MIN_VALUE);

            targetInitOffset = typedArray.getDimensionPixelSize(R$styleable.PullLoadLayoutStyle_target_init_offset,
                    0);

            // With no XML value the default is 72 dp converted to pixels, for example 216 px at
            // density 3.
            int loadOffset = typedArray.getDimensionPixelSize(R$styleable.PullLoadLayoutStyle_target_load_offset,
                    QMUIDisplayHelper.dp2px(getContext(), 72));

            // The auto-calculate flags are read only when the matching offset was given.
            if (loadInitOffset != Integer.MIN_VALUE) {
                boolean autoCalculateInitOffset = typedArray.getBoolean(R$styleable.PullLoadLayoutStyle_auto_calculate_load_init_offset,
                        false);
            }

            if (loadEndOffset != Integer.MIN_VALUE) {
                boolean autoCalculateEndOffset = typedArray.getBoolean(R$styleable.PullLoadLayoutStyle_auto_calculate_load_end_offset,
                        false);
            }

            boolean loadAutoEqualTargetLoadOffset = typedArray.getBoolean(R$styleable.PullLoadLayoutStyle_equal_target_load_offset_to_load_view_height,
                    false);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are taken from the specs whatever their mode, so a zero-size UNSPECIFIED spec
        // yields zero.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.EXACTLY;
        int widthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), widthMode);
        int heightSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), widthMode);

        // measureChild takes this layout's padding off the specs, but LoadView ignores the specs
        // and reports its own square size.
        measureChild(loadView, widthMeasureSpec, heightMeasureSpec);

        int loadMeasureHeight = loadView.getMeasuredHeight();
        setMeasuredDimension(width, height);

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * Defaults to the platform scroll friction from ViewConfiguration.
     */
    public float getScrollerFriction() {
        return ViewConfiguration.getScrollFriction();
    }


    /**
     * An ImageView that shows a CircularProgressDrawable and always measures as a sizePx square.
     */
    public static class LoadView extends AppCompatImageView implements ILoadView {

        public CircularProgressDrawable progressDrawable;
        public int sizePx;

        /**
         * Static, so every LoadView shares one map that ties the tintColor key to a skin
         * attribute.
         */
        public static SimpleArrayMap<String, Integer> tintAttrs;

        static {
            tintAttrs = new SimpleArrayMap<String, Integer>(4);
            tintAttrs.put("tintColor", R$attr.qmui_skin_support_pull_refresh_view_color);
        }

        public LoadView(@NonNull Context context) {
            super(context);
            progressDrawable = new CircularProgressDrawable(context);
            progressDrawable.setStyle(CircularProgressDrawable.LARGE);
            // 0xff makes the drawable fully opaque.
            progressDrawable.setAlpha(0xff);
            progressDrawable.setArrowScale(0.8f);
            this.setImageDrawable(progressDrawable);

            // The default size is 40 dp, truncated to whole pixels, for example 80 px at density
            // 2.0.
            sizePx = (int) (40f * getResources().getDisplayMetrics().density);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Parent specs are ignored, so the view is always sizePx on each side.
            setMeasuredDimension(sizePx, sizePx);
        }

        public void setColorSchemeColors(@ColorInt int... colors) {
            progressDrawable.setColorSchemeColors(colors);
        }

        /**
         * Resolves each resource id to a color against the current context, keeping their order,
         * and hands the array to setColorSchemeColors.
         */
        public void setColorSchemeResources(@ColorRes int... colorResIds) {
            final Context context = getContext();
            int[] colorRes = new int[colorResIds.length];
            for (int i = 0; i < colorResIds.length; i++) {
                colorRes[i] = ContextCompat.getColor(context, colorResIds[i]);
            }
            setColorSchemeColors(colorRes);
        }

        /**
         * Only LARGE or DEFAULT is accepted, and any other value returns without change.
         */
        public void setSize(int size) {
            if (size != CircularProgressDrawable.LARGE && size != CircularProgressDrawable.DEFAULT) {
                return;
            }

            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            if (size == CircularProgressDrawable.LARGE) {
                // LARGE uses 56 dp, for example 168 px at density 3.0.
                sizePx = (int) (56f * metrics.density);
            } else {
                sizePx = (int) (40f * metrics.density);
            }

            // Clearing first makes the next setImageDrawable count as a new drawable, because
            // ImageView skips work when given the drawable it already shows. This way the restyled
            // drawable's bounds are picked up.
            this.setImageDrawable(null);
            progressDrawable.setStyle(size);
            this.setImageDrawable(progressDrawable);
        }
    }


    /**
     * A marker interface with no methods that the constructor requires the load view to implement.
     */
    public interface ILoadView {
    }

}
