/*
 * Styles a service selection screen and sends the user on to VipPriceDetailActivity. initView
 * paints the body, the pay button and the content view with two-color gradient shapes. It wires
 * the back button to onBackPressed, and the pay button forwards the "phone" extra this screen was
 * started with. That phone value decides which panel the detail screen inflates.
 */
package com.garvefen.healthmgr.login.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.healthmgr.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.view.ViewExtKt;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.support.UiHelper;
import com.garvefen.common.androidktx.core.CommonExtKt;

public final class BuyServiceSelectActivity extends AdaptActivity {
    public BuyServiceSelectActivity() {
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return 2131558478;
    }

    @Override
    public void initView() {
        LinearLayout body = (LinearLayout) this.findViewById(R.id.body);
        // The body background is a gradient of two color resources at angle 270, applied through
        // ShapeBuilder with no corner radius set.
        Context context = UiHelper.contextOfLayout(body, "context", "context");
        ShapeBuilder bodyShape = new ShapeBuilder(context, null);
        TagDrawable.ShapeConfigBuilder bodyGradient = UiHelper.newColoredBuilder(UiHelper.contextOfLayout(body, "context", "context"), -1, null, 2131099808, 2131100301);
        bodyGradient.setAngle(270);
        bodyShape.gradient = bodyGradient.build();
        bodyShape.applyTo(body);
        ShapeTextView btnBack = (ShapeTextView) this.findViewById(R.id.btnBack);
        ViewExtKt.onClickWithView(btnBack, new Function1() {
            @Override
            public Object invoke(Object it) {
                BuyServiceSelectActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        });
        // btnPay is final because the click function below reads its context.
        final ShapeTextView btnPay = (ShapeTextView) this.findViewById(R.id.btnPay);
        Context payContext = btnPay.getContext();
        ShapeBuilder payShape = new ShapeBuilder(payContext, null);
        // Radius 24 rounds the pay button; the content view below uses 8, and each gradient uses
        // its own angle value (0 here, 180 below).
        payShape.setRadius(24);
        Context gradientContext = btnPay.getContext();
        TagDrawable.ShapeConfigBuilder payGradient = UiHelper.newColoredBuilder(gradientContext, -1, null, 2131100037, 2131100035);
        payGradient.setAngle(0);
        payShape.gradient = payGradient.build();
        payShape.applyTo(btnPay);
        ViewExtKt.onClickWithView(btnPay, new Function1() {
            @Override
            public Object invoke(Object it) {
                // The phone extra is null when this screen was started without it and is passed on
                // unchanged; VipPriceDetailActivity turns null into an empty string and then shows
                // its apply panel instead of the pay panel.
                String phone = BuyServiceSelectActivity.this.getIntent().getStringExtra("phone");
                Pair[] pairs = new Pair[]{new Pair<>("phone", phone)};
                Context context = btnPay.getContext();
                Intent intent = UiHelper.newIntentForClass(context, "context", context, VipPriceDetailActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }

                Bundle bundle = CommonExtKt.toBundle(pairs);
                UiHelper.startContextActivity(bundle, intent, bundle, context, intent);
                return Unit.INSTANCE;
            }
        });
        // The view is looked up as a ShapeTextView but only used as a TextView for its context and
        // background.
        TextView content = (ShapeTextView) this.findViewById(R.id.mContent);
        Context contentContext = content.getContext();
        ShapeBuilder contentShape = new ShapeBuilder(contentContext, null);
        Context contentGradientContext = content.getContext();
        TagDrawable.ShapeConfigBuilder contentGradient = UiHelper.newColoredBuilder(contentGradientContext, -1, null, 2131099824, 2131099822);
        contentGradient.setAngle(180);
        contentShape.gradient = contentGradient.build();
        contentShape.setRadius(8);
        contentShape.applyTo(content);
    }
}
