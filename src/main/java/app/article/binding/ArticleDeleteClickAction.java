/*
 * Handles a click on a saved article's delete control. It works out the signed-in customer id and
 * the article id, then asks the article view model to remove the save. When that request
 * completes, it posts an ArticleSaveReloadAction through a handler bound to the activity's
 * lifecycle. The shared articles reference is passed on to that reload action, which may clear it
 * before refetching.
 */
package app.article.binding;

import android.view.View;

import com.garvefen.common.androidktx.livedata.LifecycleHandler;
import com.garvefen.common.article.act.ArticleSaveActivity;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.ArticleVM;

import java.util.ArrayList;

import app.ui.view.DelayedActionRunnable;
import app.vm.coroutine.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Action to handle clicks on the delete button in ArticleSaveActivity.
 */
public final class ArticleDeleteClickAction extends Lambda implements Function1
{
    public final ArticleSaveActivity activity;
    public final Article article;
    /**
     * Holder of the article list that the reload action may clear; it is passed as a reference so
     * both objects read the same element.
     */
    public final Ref.ObjectRef<ArrayList<Article>> articles;

    @Override
    public Object invoke(Object arg) {
        // The View argument is only null-checked; the clicked view itself is not used.
        Intrinsics.checkNotNullParameter((View) arg, "it");
        ArticleVM articleVm = activity.getArticleVm();
        User user = AppSession.userData.getValue();
        // Falls back to 0 when there is no session user or the user has no customer id, so a
        // signed-out user sends uId 0.
        long uId = 0L;
        if (user != null) {
            Long customer_id = user.getCustomer_id();
            if (customer_id != null) {
                uId = customer_id;
            }
        }

        long articleId;
        Long id = article.getId();
        // A null article id likewise becomes 0.
        articleId = id != null ? id : 0L;
        // Reload the list once the removal request has finished, so the refetch sees it; the
        // handler is made here on the main thread and binds the reload to the activity's lifecycle.
        ArticleSaveActivity owner = activity;
        ArticleSaveReloadAction reloadAction = new ArticleSaveReloadAction(articles, owner);
        Intrinsics.checkNotNullParameter(owner, "<this>");
        Intrinsics.checkNotNullParameter(reloadAction, "action");
        LifecycleHandler handler = new LifecycleHandler(owner, null, 2);
        // The completion callback only posts the reload, wrapped in DelayedActionRunnable, so the
        // reload runs from the handler's queue rather than inside the callback.
        articleVm.removeSave(uId, articleId, () -> handler.post(new DelayedActionRunnable(reloadAction)));
        return Unit.INSTANCE;
    }
    public ArticleDeleteClickAction(ArticleSaveActivity activity, Article article, Ref.ObjectRef<ArrayList<Article>> articles) {
        super(1);
        this.activity = activity;
        this.article = article;
        this.articles = articles;
    }
}
