/*
 * Handles a click on an article list item by opening the article detail screen for the article at
 * the clicked position. The handler keeps the detail activity that created it and uses it as the
 * launch context. The article id is passed as an extra under the key "id".
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.common.bean.Article;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleOpenHandler extends Lambda implements Function3 {
    public final DoctorDetailActivity activity;

    public ArticleOpenHandler(DoctorDetailActivity doctorDetailActivity) {
        super(3);
        this.activity = doctorDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(viewHolder, "$noName_1");
        Context context = this.activity;
        Pair[] pairs = new Pair[1];
        // The clicked position indexes the adapter's data list directly, so the list and position
        // must agree; the boxed id is not checked for null before it goes into the pair.
        Long id = ((Article) list.get(intValue)).getId();
        pairs[0] = new Pair<>("id", id);
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        // toBundle turns the single pair into extras, and its result is asserted non-null before
        // it is attached to the intent and the activity is started from the held context.
        Bundle bundle = CommonExtKt.toBundle(pairs);
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
