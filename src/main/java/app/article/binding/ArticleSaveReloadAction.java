/*
 * Reloads saved articles for ArticleSaveActivity after a removal. If the shared list has exactly
 * one entry, that entry is cleared and the rvData adapter is refreshed. In every case it then
 * launches a MySaveDataFetch for the session's customer id through the view model's saved-articles
 * data.
 */
package app.article.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.article.act.ArticleSaveActivity;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.ArticleVM;

import java.util.ArrayList;

import app.vm.coroutine.AppSession;
import app.vm.coroutine.MySaveDataFetch;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Action to reload the list of saved articles in ArticleSaveActivity.
 *
 */
public final class ArticleSaveReloadAction extends Lambda implements Function0 {
    public final Ref.ObjectRef<ArrayList<Article>> articles;
    public final ArticleSaveActivity activity;
    @Override
    public Object invoke() {
        // 检查列表大小是否为1
        if (articles.element.size() == 1) {
            // 清空文章列表并通知适配器数据更改
            articles.element.clear();
            // rvData must exist in the activity layout; only a missing adapter is tolerated.
            RecyclerView.Adapter adapter1 = ((RecyclerView) activity.findViewById(R.id.rvData)).getAdapter();
            if (adapter1 != null) {
                adapter1.notifyDataSetChanged();
            }
        }

        // 从会话中获取当前用户
        ArticleVM articleVm = activity.getArticleVm();
        User user = AppSession.userData.getValue();
        // Same fallback as the delete action: no user or no customer id sends 0.
        long uId = 0L;
        if (user != null) {
            Long customerId = user.getCustomer_id();
            if (customerId != null) {
                uId = customerId;
            }
        }

        // 获取某个客户的保存数据
        MySaveDataFetch fetch = new MySaveDataFetch(uId);
        // The lambda ignores the scope argument and passes only the continuation to the fetch.
        articleVm.getSavedArticles().launchAndSmartPost((scope, cont) -> fetch.fetch(cont));
        return Unit.INSTANCE;
    }
    public ArticleSaveReloadAction(Ref.ObjectRef<ArrayList<Article>> articles, ArticleSaveActivity activity) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.articles = articles;
        this.activity = activity;
    }
}
