/*
 * Shows the outcome of paying for a project. initView reads the project detail and the payState
 * flag from the intent and hides the title bar's back image. When a detail is present, it fills
 * either the success layout with the project's cover, title and subtitle, or the failure layout
 * with the detail's payFailMessage. Each outcome shows one of two buttons and hides the other:
 * btn_confirm_appoint is wired to PayStatusCloseClickHandler and btn_go_main to
 * PayStatusReloadClickHandler.
 */
package com.garvefen.healthmgr.healthProject.act;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.garvefen.common.androidktx.widget.ShapeRelativeLayout;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.common.bean.WebProDetailBean;
import com.garvefen.healthmgr.R;

import app.health.listener.PayStatusCloseClickHandler;
import app.health.listener.PayStatusReloadClickHandler;
import app.ui.view.ViewExtKt;

public final class PayProjectStatusActivity extends AdaptActivity {

  public WebProDetailBean webProDetail;
  /**
   * Replaced in initView by the payState extra, which defaults to false, so an intent without that
   * extra shows the failure layout.
   */
  public boolean payState = true;

  @Override public void initView() {
    Intent intent = getIntent();
    webProDetail = (WebProDetailBean) intent.getParcelableExtra("webProDetail");
    payState = intent.getBooleanExtra("payState", false);

    adaptTopMargin((TitleBar) findViewById(R.id.title_bar),
        (ImageView) findViewById(R.id.im_top_for));
    ((TitleBar) findViewById(R.id.title_bar)).leftImageView().setVisibility(View.GONE);

    WebProDetailBean webProDetailBean = this.webProDetail;
    // Without webProDetail the method stops after hiding the back image, leaving the layout's own
    // texts and visibility as they are.
    if (webProDetailBean == null) {
      return;
    }
    // Only the success branch makes service_brief_body visible; the failure branch leaves it as
    // the layout defines it.
    if (payState) {
      ((ShapeRelativeLayout) findViewById(R.id.service_brief_body)).setVisibility(View.VISIBLE);
      QMUIRadiusImageView2 qMUIRadiusImageView2 = (QMUIRadiusImageView2) findViewById(R.id.im_thumb);
      ImageViewExtKt.load(qMUIRadiusImageView2, webProDetailBean.getSmallCoverImage(), 0, 0, false, false,
          0, false, false);
      ((TextView) findViewById(R.id.reser_title)).setText(webProDetailBean.getTitle());
      ((TextView) findViewById(R.id.reser_sub_title)).setText(webProDetailBean.getSubTitle());
      ((ImageView) findViewById(R.id.im_top_for)).setImageResource(2131231209);
      ((TextView) findViewById(R.id.btn_confirm_appoint)).setText("立即查看");
      ((TextView) findViewById(R.id.tv_pay_stauts)).setText("支付成功");
      ((TextView) findViewById(R.id.tv_pay_tips)).setText(
          "您已成功购买健管项目，可直接去查看，也可以从我的健管项目查看");
      TextView textView = (TextView) findViewById(R.id.btn_confirm_appoint);
      ViewExtKt.show(textView);
      ShapeTextView shapeTextView = (ShapeTextView) findViewById(R.id.btn_go_main);
      ViewExtKt.hide(shapeTextView);
      TextView textView2 = (TextView) findViewById(R.id.btn_confirm_appoint);
      ViewExtKt.onClickWithView(textView2, new PayStatusCloseClickHandler(this));
    } else {
      ((ImageView) findViewById(R.id.im_top_for)).setImageResource(2131231206);
      ((TextView) findViewById(R.id.tv_pay_stauts)).setText("支付失败");
      ((TextView) findViewById(R.id.tv_pay_tips)).setText(webProDetailBean.getPayFailMessage());

      TextView textView3 = (TextView) findViewById(R.id.btn_confirm_appoint);
      ViewExtKt.hide(textView3);
      ShapeTextView shapeTextView2 = (ShapeTextView) findViewById(R.id.btn_go_main);
      ViewExtKt.show(shapeTextView2);
      ShapeTextView shapeTextView3 = (ShapeTextView) findViewById(R.id.btn_go_main);
      ViewExtKt.onClickWithView(shapeTextView3, new PayStatusReloadClickHandler(this));
    }
  }

  /**
   * Delegates to the base activity unchanged; with the back image hidden, the system back press
   * still closes the screen through here.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  @Override public int getLayoutId() {
    return 2131558585;
  }

  @Override public void initData() {
  }

}
