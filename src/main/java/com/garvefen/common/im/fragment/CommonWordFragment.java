/*
 * A pager tab that lists either custom or default common words for the side given by is_service,
 * chosen by the is_custom and is_service arguments. initView reads those flags, creates the
 * DoctorVM and puts a StateLayout around the list. initData then observes both word lists and the
 * ActionUpdateCommonWord event, and requests one list from DoctorVM. initView must run before
 * initData, which throws while stateLayout is unset. showCommonWords renders a received list into
 * the RecyclerView.
 */
package com.garvefen.common.im.fragment;

import com.garvefen.common.androidktx.livedata.StateLiveData;

import com.blankj.utilcode.util.ConvertUtils;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.statelayout.StateLayout;
import com.garvefen.common.R;
import com.garvefen.common.base.PagerLazyFragment;
import com.garvefen.common.bean.CommonWord;
import com.garvefen.common.vm.DoctorVM;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.consult.ui.CommonWordListObserver;
import app.consult.ui.CommonWordAdapterObserver;
import app.consult.ui.CommonWordSelectObserver;

public final class CommonWordFragment extends PagerLazyFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in initView; getDoctorVM throws UninitializedPropertyAccessException until then.
     */
    public DoctorVM doctorVM;
    public boolean isCustom;
    public boolean isService;
    /**
     * Wraps rvCommonWord; it is set at the end of initView and initData requires it.
     */
    public StateLayout stateLayout;

    @Override
    public void initData() {
        // Both the custom and the default LiveData are observed whatever isCustom says, but only
        // the list that matches isCustom is requested below.
        StateLiveData<ArrayList<CommonWord>> actionType = getDoctorVM().getCustomWords();
        StateLayout stateLayout2 = this.stateLayout;
        if (stateLayout2 != null) {
            actionType.observe(this, new CommonWordListObserver(this), false);
            StateLiveData<ArrayList<CommonWord>> actionType2 = getDoctorVM().getDefaultWords();
            StateLayout stateLayout3 = this.stateLayout;
            if (stateLayout3 != null) {
                actionType2.observe(this, new CommonWordAdapterObserver(this), false);
                // Subscribes to the ActionUpdateCommonWord bus key with this fragment as the
                // lifecycle owner.
                LiveEventBus.get("ActionUpdateCommonWord").observe(this, new CommonWordSelectObserver(this));
                if (this.isCustom) {
                    getDoctorVM().getCustomCommonWordData(this.isService);
                } else {
                    getDoctorVM().getDefaultCommonWordData(this.isService);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("stateLayout");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stateLayout");
            throw null;
        }
    }

    public final DoctorVM getDoctorVM() {
        DoctorVM doctorVM2 = this.doctorVM;
        if (doctorVM2 != null) {
            return doctorVM2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("doctorVM");
        throw null;
    }

    /**
     * A null list is ignored. Each call configures the RecyclerView again with a vertical layout
     * and a 1 dp light-grey divider, and binds the items with WordItemBinder, which hides the edit
     * and delete icons whatever isCustom is.
     */
    public final void showCommonWords(ArrayList<CommonWord> arrayList) {
        if (arrayList != null) {
            View view = getView();
            RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.rvCommonWord));
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvCommonWord");
            RecyclerViewExtKt.vertical(recyclerView, 0, false);
            RecyclerViewExtKt.divider(recyclerView, Color.parseColor("#f1f1f1"), ConvertUtils.dp2px(1.0F), true);
            RecyclerViewExtKt.bindData(recyclerView, arrayList, R.layout.adapter_common_word, WordItemBinder.INSTANCE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_word;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // When there are no arguments, both flags default to false, which selects the default word
        // list.
        this.isCustom = arguments == null ? false : arguments.getBoolean("is_custom", false);
        Bundle arguments2 = getArguments();
        this.isService = arguments2 == null ? false : arguments2.getBoolean("is_service", false);
        // Only the custom list shows the edit text, and clicking it runs action 0 of
        // ActionClickListener.
        if (this.isCustom) {
            View view = getView();
            View textView = view == null ? null : view.findViewById(R.id.tvEdit);
            Intrinsics.checkNotNullExpressionValue(textView, "tvEdit");
            ViewExtKt.show(textView);
            View view2 = getView();
            View textView2 = view2 == null ? null : view2.findViewById(R.id.tvEdit);
            Intrinsics.checkNotNullExpressionValue(textView2, "tvEdit");
            ViewExtKt.onClick(textView2, new ActionClickListener(0, this));
        } else {
            View view3 = getView();
            View textView3 = view3 == null ? null : view3.findViewById(R.id.tvEdit);
            Intrinsics.checkNotNullExpressionValue(textView3, "tvEdit");
            ViewExtKt.hide(textView3);
        }
        DoctorVM doctorVM = SpHelper.getFragmentViewModel(this, DoctorVM.class);
        Intrinsics.checkNotNullParameter(doctorVM, "<set-?>");
        this.doctorVM = doctorVM;
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        // getContext must be non-null here, because checkNotNull throws otherwise.
        StateLayout stateLayout2 = new StateLayout(context);
        // The empty-state layout's retry click reloads the same word set.
        stateLayout2.config(0, R.layout.layout_no_commonword, 0, false, 250L, false,
                new ActionClickListener(1, this));
        View view4 = getView();
        stateLayout2.wrap(view4 == null ? null : view4.findViewById(R.id.rvCommonWord));
        Intrinsics.checkNotNullParameter(stateLayout2, "<set-?>");
        this.stateLayout = stateLayout2;
    }

    @Override
    public void onVisible() {
    }
}
