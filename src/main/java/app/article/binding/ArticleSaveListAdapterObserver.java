/*
 * Binds each emitted list of saved articles to the rvData RecyclerView. The list is copied into a
 * fresh ArrayList held in a Ref, and the item width is computed from the screen. The list is then
 * bound with the adapter_article_list_del layout and ArticleSaveItemBinder. The Ref and the width
 * ref are handed to that binder, so it receives the same list object the adapter was bound with.
 */
package app.article.binding;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.graphics.Color;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.article.act.ArticleSaveActivity;
import com.garvefen.common.bean.Article;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Observer for the list of saved articles to be displayed in ArticleSaveActivity.
 */
public final class ArticleSaveListAdapterObserver implements Observer {
    public final ArticleSaveActivity activity;

    @Override
    public final void onChanged(Object o) {
        ArticleSaveActivity activity = this.activity;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // A new list is built on every emission rather than reusing an earlier one.
        Ref.ObjectRef<ArrayList<Article>> itemsRef = new Ref.ObjectRef<>();
        ArrayList<Article> articles = new ArrayList<>();
        itemsRef.element = articles;
        articles.addAll(list);

        int padding = ConvertUtils.dp2px(32f);
        Ref.IntRef widthRef = new Ref.IntRef();
        // Item width is the screen width minus 32dp; for example, on a 1080px screen at density 3
        // this gives 1080 - 96 = 984px.
        widthRef.element = ScreenUtils.getScreenWidth() - padding;

        RecyclerView rvData = (RecyclerView) activity.findViewById(R.id.rvData);
        // If the activity has no rvData view, the list is built but nothing is bound.
        if (rvData != null) {
            RecyclerViewExtKt.vertical(rvData, 0, false);
            RecyclerViewExtKt.divider(rvData, Color.parseColor("#f1f1f1"), ConvertUtils.dp2px(1f), true);
            RecyclerViewExtKt.bindData(rvData, itemsRef.element, R.layout.adapter_article_list_del, new ArticleSaveItemBinder(widthRef, activity, itemsRef));
            RecyclerViewExtKt.itemClick(rvData, EmptyListBinder.INSTANCE);
        }
    }

    public ArticleSaveListAdapterObserver(ArticleSaveActivity activity) {
        this.activity = activity;
    }
}
