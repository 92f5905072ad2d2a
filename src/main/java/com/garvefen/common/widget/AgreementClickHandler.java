/*
 * Handles a tap on one of the two agreement links in FirstPop. Mode 0 looks up the privacy
 * agreement url and mode 1 the usage agreement url, both from the config info held by AppSession.
 * When the url is present, it opens WebActivity from the popup's context with a "title" and a
 * "url" extra. When the url is null or empty, it asks AppSession to load the config again and
 * opens nothing. The popup object must be a FirstPop, and any mode other than 0 or 1 ends in a
 * NullPointerException from throw null.
 */
package com.garvefen.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvefen.common.androidktx.base.WebActivity;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.bean.ConfigInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.vm.coroutine.AppSession;

/**
 * A no-argument Kotlin function object; mode picks which agreement to open, and popup supplies the
 * context used to start the page.
 */
public final class AgreementClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final int mode;
    public final Object popup;

    public AgreementClickHandler(int mode, Object popup) {
        super(0);
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final Unit invoke() {
        // mode is copied into state, and state is later reused as an outcome flag: 0 means a url
        // was found and the page opens, 1 means the config is reloaded instead.
        int state = this.mode;
        String privacyUrl = null;

        Pair[] extras;
        Context context;
        Intent intent;
        String url = null;
        if (state != 0) {
            if (state != 1) {
                throw null;
            } else {
                AppSession session = AppSession.INSTANCE;
                // getValue returns the current config snapshot, which may be null before any
                // config has loaded; that leaves url null.
                ConfigInfo configInfo = AppSession.configInfoData.getValue();
                if (configInfo != null) {
                    url = configInfo.getUseAgreement();
                }

                if (url == null || url.length() == 0) {
                    state = 1;
                } else {
                    state = 0;
                }

                if (state == 0) {
                    FirstPop firstPop = (FirstPop) this.popup;
                    // The title text is fixed for each mode, and the url extra is the non-empty
                    // value checked just above.
                    extras = new Pair[]{new Pair("title", "\u7528\u6237\u534f\u8bae"), new Pair("url", url)};
                    context = firstPop.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    intent = new Intent(context, WebActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(268435456);
                    }

                    // toBundle turns the title and url pairs into the intent's extras;
                    // checkNotNull fails fast if it returns null rather than starting the page
                    // without them.
                    Bundle bundle = CommonExtKt.toBundle(extras);
                    Intrinsics.checkNotNull(bundle);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    // Example: an empty usage url has length 0, so state becomes 1 and only this
                    // reload runs; no activity is started.
                    session.loadConfigInfo();
                }

                return Unit.INSTANCE;
            }
        } else {
            AppSession session = AppSession.INSTANCE;
            // Both branches read the privacy url from the same config.
            if (AppSession.isDoctor) {
                ConfigInfo configInfo = AppSession.configInfoData.getValue();
                if (configInfo != null) {
                    url = configInfo.getPrivacyAgreement();
                } else {
                    url = null;
                }
            } else {
                ConfigInfo configInfo = AppSession.configInfoData.getValue();
                if (configInfo != null) {
                    url = configInfo.getPrivacyAgreement();
                    privacyUrl = url;
                }

                // privacyUrl stays null when the config is missing, so this assignment also clears
                // url in that case.
                url = privacyUrl;
            }

            // A missing or empty url (the config not loaded yet) falls back to reloading the config
            // instead of opening the page, as the usage branch does.
            if (url == null || url.length() == 0) {
                state = 1;
            } else {
                state = 0;
            }

            if (state == 0) {
                // Same launch sequence as the usage branch, differing only in the title text.
                FirstPop firstPop = (FirstPop) this.popup;
                extras = new Pair[]{new Pair("title", "\u9690\u79c1\u534f\u8bae"), new Pair("url", url)};
                context = firstPop.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                intent = new Intent(context, WebActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }

                Bundle bundle = CommonExtKt.toBundle(extras);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                session.loadConfigInfo();
            }

            return Unit.INSTANCE;
        }
    }
}
