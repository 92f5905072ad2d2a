/*
 * Click handler for a banner on the article fragment. As a Kotlin one-argument function taking the
 * clicked View, it opens ArticleDetailActivity with the banner's id under the key "id". Nothing is
 * launched once the fragment has no activity, and every call returns Unit.
 */
package app.article.listener;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.common.bean.ArticleBanner;
import com.garvefen.healthmgr.community.fragment.NewArticleFragment;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.support.UiHelper;

public final class BannerClickAction extends Lambda implements Function1 {

    public final NewArticleFragment fragment;

    public final ArticleBanner banner;

    public BannerClickAction(NewArticleFragment articleFragment, ArticleBanner articleBanner) {
        // The 1 passed to Lambda is the function's arity.
        super(1);
        this.fragment = articleFragment;
        this.banner = articleBanner;
    }

    @Override
    public Object invoke(Object it){
        // The cast to View happens first, so an argument that is not a View fails with
        // ClassCastException before the null check runs.
        Intrinsics.checkNotNullParameter((View)it, "it");
        Fragment article = (Fragment)this.fragment;
        Pair[] pairs = new Pair[1];
        ArticleBanner articleBanner = this.banner;
        // A null banner still launches the screen, with a null id.
        Pair invoke = new Pair<>("id", articleBanner != null ? articleBanner.getId() : null);

        pairs[0] = invoke;
        // getActivity returns null after the fragment is detached, which is why the launch is
        // guarded.
        FragmentActivity activity = article.getActivity();
        if (activity!=null ){
            Intent intent = new Intent(activity, ArticleDetailActivity.class) ;
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }

            Bundle params = CommonExtKt.toBundle(pairs);
            UiHelper.startFragmentActivity(params, intent, params, activity, intent);
        }

        // Returning Unit meets Function1's Kotlin contract.
        return (Object)Unit.INSTANCE;
    }
}
