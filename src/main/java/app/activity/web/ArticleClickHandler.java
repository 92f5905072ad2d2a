/*
 * Opens the article detail screen for a tapped list row. It receives the data list, the row holder
 * and the position, takes the id of the article at that position, and starts ArticleDetailActivity
 * from the stored activity with that id as the "id" extra.
 */
package app.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.common.bean.Article;
import com.garvefen.healthmgr.act.ClassInfoActivity;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleClickHandler extends Lambda implements Function3 {
    public final ClassInfoActivity activity;

    public ArticleClickHandler(ClassInfoActivity classInfoActivity) {
        super(3);
        this.activity = classInfoActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj2;
        int position = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Context context = this.activity;
        // The position must be a valid index into the list. The id is wrapped in a key/value pair
        // so the shared toBundle helper can turn it into intent extras.
        Pair[] pairArr = {new Pair("id", ((Article) list.get(position)).getId())};
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairArr);
        // toBundle's result is asserted non-null before it is attached, so a null bundle throws
        // here and the screen is not started.
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
