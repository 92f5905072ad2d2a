/*
 * Shows the screen that follows a payment attempt. initViews reads the goods, a success flag and
 * an origin value from the arguments, adapts the title bar margin and hides its left image, then
 * branches to showPaySuccess or showPayFailed, which subclasses implement. Only on success does it
 * also reveal the service summary, swap the top image, load the goods thumbnail and set the status
 * text before calling showPaySuccess.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvefen.common.androidktx.widget.ShapeRelativeLayout;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;

import java.util.Objects;

public abstract class BasePayStatusFragment extends NewBaseFragment {
    public SimpleGoodsBean goodsBean;// 商品
    /**
     * Defaults to true, but initViews overwrites it, and it becomes false when the fragment has no
     * argument bundle.
     */
    public boolean isPaySuccess = true;

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View rootView) {
        Bundle arguments = getArguments();
        goodsBean = arguments == null ? null : (SimpleGoodsBean) arguments.getParcelable("SimpleGoodsBean");
        Bundle arguments1 = getArguments();
        // A bundle that lacks the key yields true, while a missing bundle yields false.
        isPaySuccess = arguments1 != null && arguments1.getBoolean("isSuccess", true);
        Bundle arguments2 = getArguments();
        // getInt never returns null, so the requireNonNull check below fails only when there is no
        // argument bundle at all; a missing key gives 0.
        Integer from = arguments2 == null ? null : arguments2.getInt("from", 0);
        Objects.requireNonNull(from);
        // finishPage does not return from this method, so the title bar setup below still runs;
        // the later null check keeps both result branches from running.
        if (goodsBean == null) {
            finishPage();
        }
        View view = getView();
        View titleBar = view == null ? null : view.findViewById(R.id.title_bar);
        view = getView();
        adaptTopMargin(titleBar, view == null ? null : view.findViewById(R.id.im_top_for));
        view = getView();
        ((TitleBar) (view == null ? null : view.findViewById(R.id.title_bar))).leftImageView().setVisibility(View.GONE);
        SimpleGoodsBean bean = goodsBean;
        if (bean != null) {
            if (isPaySuccess) {
                view = getView();
                ((ShapeRelativeLayout) (view == null ? null : view.findViewById(R.id.service_brief_body))).setVisibility(View.VISIBLE);
                view = getView();
                ((ImageView) (view == null ? null : view.findViewById(R.id.im_top_for))).setImageResource(2131231209);
                view = getView();
                ImageView im_thumb = (ImageView) (view == null ? null : view.findViewById(R.id.im_thumb));
                ImageViewExtKt.load(im_thumb, bean.getHeadPicture(), 0, 0, false, false, 0, false, false);
                view = getView();
                ((TextView) (view == null ? null : view.findViewById(R.id.tv_pay_stauts))).setText("支付成功");
                showPaySuccess(bean);
            } else {
                // The failure branch makes none of the success view changes, leaving the whole
                // failed-state display to the subclass.
                showPayFailed(bean);
            }
        }
    }

    public abstract void showPaySuccess(SimpleGoodsBean goodsBean);

    public abstract void showPayFailed(SimpleGoodsBean bean);

    @Override
    public int getLayoutViewId2() {
        return 2131558788;
    }

}
