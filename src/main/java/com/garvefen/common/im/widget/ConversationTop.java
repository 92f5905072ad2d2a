/*
 * A header strip for a conversation screen. The constructor inflates its layout into itself.
 * Later, bindViewModel takes a fragment, gets a fragment-scoped ProjectVM and starts observing its
 * latest project class. It then shows the class row and gives each of its three entries a label, a
 * left icon and a click handler. updateHint separately sets the visibility and text of a hint
 * label. Both methods look views up by id, so they depend on the layout that construction
 * inflates.
 */
package com.garvefen.common.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.vm.FdtVM;
import com.garvefen.common.vm.ProjectVM;

import kotlin.jvm.internal.Intrinsics;

import app.chat.observer.ProjectClassObserver;
import app.ui.view.ViewExtKt;

public final class ConversationTop extends LinearLayout {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Late-initialised field: getFdtVM throws an uninitialized-property exception while it is
     * still null, so setFdtVM has to run first.
     */
    public FdtVM fdtVM;
    /**
     * Assigned in bindViewModel; getProjectVM throws the same way if called before that.
     */
    public ProjectVM projectVM;
    /**
     * Because inflate is called with attachToRoot true, it returns the parent passed in, so this
     * holds the ConversationTop itself, not the top element of the layout.
     */
    public final View root;

    public ConversationTop(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public ConversationTop(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final FdtVM getFdtVM() {
        FdtVM fdtVM = this.fdtVM;
        if (fdtVM != null) {
            return fdtVM;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fdtVM");
        throw null;
    }

    public final ProjectVM getProjectVM() {
        ProjectVM projectVM = this.projectVM;
        if (projectVM != null) {
            return projectVM;
        }
        Intrinsics.throwUninitializedPropertyAccessException("projectVM");
        throw null;
    }

    public final View getRoot() {
        return this.root;
    }

    public final void setFdtVM(FdtVM fdtVM) {
        Intrinsics.checkNotNullParameter(fdtVM, "<set-?>");
        this.fdtVM = fdtVM;
    }

    public final void setProjectVM(ProjectVM projectVM) {
        Intrinsics.checkNotNullParameter(projectVM, "<set-?>");
        this.projectVM = projectVM;
    }

    public ConversationTop(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(R.layout.converation_top, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…veration_top, this, true)");
        this.root = inflate;
    }

    public final void bindViewModel(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // A ViewModelProvider scoped to the fragment returns the same ProjectVM for repeated
        // requests on that fragment, so binding twice reuses one instance.
        ViewModel viewModel = new ViewModelProvider(fragment).get(ProjectVM.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(fragme…et(ProjectVM::class.java)");
        ProjectVM projectVM = (ProjectVM) viewModel;
        setProjectVM(projectVM);
        // Observation is tied to the fragment as lifecycle owner, and the shared
        // ProjectClassObserver receives the updates.
        getProjectVM().getProjectClassLatest().observe(fragment, ProjectClassObserver.instance, false);
        // Each of the three entries below follows the same pattern: set the label, set its left
        // drawable, then attach a ClickHandler constant to the surrounding RelativeLayout, so the
        // whole entry area takes the tap.
        LinearLayout ll_class_top = (LinearLayout) findViewById(R.id.ll_class_top);
        Intrinsics.checkNotNullExpressionValue(ll_class_top, "ll_class_top");
        ViewExtKt.show(ll_class_top);
        ((TextView) findViewById(R.id.tv_class_notice)).setText("会员资料");
        TextView tv_class_notice = (TextView) findViewById(R.id.tv_class_notice);
        Intrinsics.checkNotNullExpressionValue(tv_class_notice, "tv_class_notice");
        setLeftIcon(tv_class_notice ,R.mipmap.icon_student_data);
        RelativeLayout rl_class_notice = (RelativeLayout) findViewById(R.id.rl_class_notice);
        Intrinsics.checkNotNullExpressionValue(rl_class_notice, "rl_class_notice");
        ViewExtKt.onClick(rl_class_notice, ClickHandler.NOTICE_CLICK);
        ((TextView) findViewById(R.id.tv_class_data)).setText("会员打卡");
        TextView tv_class_data = (TextView) findViewById(R.id.tv_class_data);
        Intrinsics.checkNotNullExpressionValue(tv_class_data, "tv_class_data");
        setLeftIcon(tv_class_data ,R.mipmap.icon_student_sign_in);
        RelativeLayout rl_class_data = (RelativeLayout) findViewById(R.id.rl_class_data);
        Intrinsics.checkNotNullExpressionValue(rl_class_data, "rl_class_data");
        ViewExtKt.onClick(rl_class_data, ClickHandler.DATA_CLICK);
        ((TextView) findViewById(R.id.tv_class_plan)).setText("会员档案");
        TextView tv_class_plan = (TextView) findViewById(R.id.tv_class_plan);
        Intrinsics.checkNotNullExpressionValue(tv_class_plan, "tv_class_plan");
        setLeftIcon(tv_class_plan, R.mipmap.icon_student_info);
        RelativeLayout rl_class_plan = (RelativeLayout) findViewById(R.id.rl_class_plan);
        Intrinsics.checkNotNullExpressionValue(rl_class_plan, "rl_class_plan");
        ViewExtKt.onClick(rl_class_plan, ClickHandler.PLAN_CLICK);
    }

    /**
     * Places the drawable on the left at its intrinsic size and passes null for the other three
     * sides, so any top, right or bottom drawable on the TextView is cleared.
     */
    public final void setLeftIcon(TextView tv, int id) {
        Intrinsics.checkNotNullParameter(tv, "tv");
        tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(id), null, null, null);
    }

    public final void updateHint(int visibility, String text) {
        // A null text throws here, before the hint view is touched.
        Intrinsics.checkNotNullParameter(text, "tvValue");
        ((ShapeTextView) findViewById(R.id.tvHint)).setVisibility(visibility);
        ((ShapeTextView) findViewById(R.id.tvHint)).setText(text);
        // 0 is View.VISIBLE. For INVISIBLE or GONE the visibility and text are still applied, but
        // no click handler is attached here.
        if (visibility == 0) {
            ShapeTextView shapeTextView = (ShapeTextView) findViewById(R.id.tvHint);
            Intrinsics.checkNotNullExpressionValue(shapeTextView, "tvHint");
            ViewExtKt.onClick(shapeTextView, NoOpClickHandler.INSTANCE);
        }
    }
}
