/*
 * Handles taps on child views inside a row of the article list, choosing the action by the tapped
 * view's id. Two ids make the tapped article the only entry of the fragment's articleList and then
 * ask the fragment's view model for that article's audio. The other two ids start
 * DoctorDetailActivity with the article doctor's id. Rows are read from the fragment's articles
 * list by adapter position, so that list must stay in step with the adapter's rows. Any other id
 * does nothing.
 */
package app.article.listener;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.ArticleVM;
import com.garvefen.healthmgr.community.fragment.NewArticleListFragment;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.support.UiHelper;

/**
 * Holds the fragment whose lists and view model it reads and changes, and is registered as a
 * BaseQuickAdapter item-child click listener.
 */
public final class ArticleItemClickListener2 implements com.chad.library.adapter.base.listener.OnItemChildClickListener {

    public final NewArticleListFragment fragment;

    public ArticleItemClickListener2(NewArticleListFragment articleListFragment) {
        this.fragment = articleListFragment;
    }


    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        NewArticleListFragment articleListFragment = this.fragment;
        int i = NewArticleListFragment.defaultValue;
        Intrinsics.checkNotNullParameter(articleListFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "view");
        int id2 = view.getId();
        // An article with no id is requested as id 0.
        long j = 0;
        // two of the child views request the article's audio, the other two open the doctor's page
        switch (id2) {
            case 2131362578: {
                // Clearing first leaves articleList holding only the tapped article: tapping row 3
                // leaves it with articles.get(3) alone.
                articleListFragment.articleList.clear();
                articleListFragment.articleList.add(articleListFragment.articles.get(position));
                ArticleVM articleVm = articleListFragment.getArticleVm();
                Long id = articleListFragment.articles.get(position).getId();
                if (id != null) {
                    j = id.longValue();
                }
                // This only starts the request; the audio result comes back through the view
                // model, not as a return value.
                articleVm.getArticleAudioData(j);
                return;
            }
            case 2131362670: {
                Context context = articleListFragment.context;
                if (context != null) {
                    Pair[] pairs = new Pair[1];
                    User doctor = articleListFragment.articles.get(position).getDoctor();
                    // An article without a doctor still puts the doctorId key into the bundle,
                    // with a null value.
                    pairs[0] = new Pair<>("doctorId", doctor != null ? doctor.getDoctor_id() : null);
                    Intent intent = new Intent(context, DoctorDetailActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    Bundle params = CommonExtKt.toBundle(pairs);
                    // UiHelper gets the bundle and the intent, each passed twice, and starts the
                    // screen from the fragment's context.
                    UiHelper.startContextActivity(params, intent, params, context, intent);
                    return;
                } else {
                    // A null context raises Kotlin's uninitialized-property error naming mContext;
                    // the following throw null is never reached and only satisfies Java's flow
                    // analysis.
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            }
            // The steps are the same as in the first audio branch and differ only in which child
            // view was tapped.
            case 2131362712: {
                articleListFragment.articleList.clear();
                articleListFragment.articleList.add(articleListFragment.articles.get(position));
                ArticleVM articleVm = articleListFragment.getArticleVm();
                Long id = articleListFragment.articles.get(position).getId();
                if (id != null) {
                    j = id.longValue();
                }
                articleVm.getArticleAudioData(j);
                return;
            }
            // Same doctor navigation as the earlier branch, for a second child view.
            case 2131362721: {
                Context context = articleListFragment.context;
                if (context != null) {
                    Pair[] pairs = new Pair[1];
                    User doctor = articleListFragment.articles.get(position).getDoctor();
                    pairs[0] = new Pair<>("doctorId", doctor != null ? doctor.getDoctor_id() : null);
                    Intent intent = new Intent(context, DoctorDetailActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    Bundle params = CommonExtKt.toBundle(pairs);
                    UiHelper.startContextActivity(params, intent, params, context, intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            }
            default:
                return;
        }
    }
}
