/*
 * Click handler that opens the article detail screen for one article. When invoked with the
 * clicked view, it packs the article id under the key "id". If the fragment is attached to an
 * activity, it then builds an intent for ArticleDetailActivity and hands it, with the id bundle,
 * to UiHelper.startFragmentActivity.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.support.UiHelper;

import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.common.bean.Article;
import com.garvefen.healthmgr.homeservice.fragment.BaseMainServiceFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Opens the detail page of the given article. */
public final class ArticleOpenLambda extends Lambda implements Function1 {
    public final BaseMainServiceFragment fragment;
    public final Article article;

    public ArticleOpenLambda(BaseMainServiceFragment baseMainServiceFragment, Article article) {
        super(1);
        this.fragment = baseMainServiceFragment;
        this.article = article;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        Fragment fragment = this.fragment;
        Pair[] pairs = new Pair[1];
        // The id is read when the click happens, not when the lambda is created.
        Long id = this.article.getId();
        pairs[0] = new Pair<>("id", id);
        FragmentActivity activity = fragment.getActivity();
        // A fragment with no activity makes the click a no-op, and Unit is still returned.
        if (activity != null) {
            Intent intent = new Intent(activity, ArticleDetailActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            // The same bundle is passed in both bundle positions of startFragmentActivity.
            Bundle bundle = CommonExtKt.toBundle(pairs);
            UiHelper.startFragmentActivity(bundle, intent, bundle, activity, intent);
        }
        return Unit.INSTANCE;
    }
}
