/*
 * Callback that takes a list, a view holder and a position, and opens SearchArticleActivity for
 * the Subject at that position. The kind chosen at construction picks a branch, and kinds 0 and 1
 * run the same steps. Each branch gets its context from the ArticleAdapter held in receiver$0. It
 * builds four extras from the subject, turns them into a Bundle through toBundle and starts the
 * activity. The holder is checked for null but not otherwise used.
 */
package unnamed;

import com.garvefen.common.androidktx.core.CommonExtKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.article.act.SearchArticleActivity;
import com.garvefen.common.bean.Subject;
import com.garvefen.healthmgr.community.adapter.ArticleAdapter;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ArticleAdapterClick extends Lambda implements Function3 {
  /**
   * The ArticleAdapter whose context starts the activity; it is cast on every call, so an object
   * of another type fails with ClassCastException.
   */
  public final Object receiver$0;

  /**
   * Branch selector; only 0 and 1 are handled, and any other value makes invoke throw.
   */
  public final int kind;

  public ArticleAdapterClick(int i, Object receiver$0) {
    // Arity 3 matches the three parameters of invoke.
    super(3);
    this.kind = i;
    this.receiver$0 = receiver$0;
  }

  @Override
  public final Object invoke(Object data, Object viewHolder, Object position) {
    switch (this.kind) {
      case 0: {
        List d1 = (List) data;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) viewHolder;
        // The position arrives boxed, so any Number works, but it must lie within d1's bounds or
        // get throws IndexOutOfBoundsException.
        int index = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(d1, "d1");
        Intrinsics.checkNotNullParameter(holder, "$noName_1");
        Context context = ((ArticleAdapter) this.receiver$0).getContext();
        // Example: index 2 reads the third element, which must be a Subject, and sends its id,
        // isTheme true, its subject_word and its cover_image; the same element is looked up once
        // per extra.
        Pair[] params = new Pair[]{new Pair<>("themeId", ((Subject) d1.get(index)).getId()), new Pair<>("isTheme", Boolean.TRUE), new Pair<>("subjectWord", ((Subject) d1.get(index)).getSubject_word()), new Pair<>("cover_image", ((Subject) d1.get(index)).getCover_image())};
        Intent intent = new Intent(context, SearchArticleActivity.class);
        if (!((Object) intent instanceof Activity)) {
          // FLAG_ACTIVITY_NEW_TASK
          intent.addFlags(268435456);
        }

        Bundle bundle = CommonExtKt.toBundle(params);
        // Throws if toBundle returned null, before any extras are added or the activity is
        // started.
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
        return Unit.INSTANCE;
      }
      case 1: {
        List d1 = (List) data;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) viewHolder;
        int index = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(d1, "d1");
        Intrinsics.checkNotNullParameter(holder, "$noName_1");
        Context context = ((ArticleAdapter) this.receiver$0).getContext();
        Pair[] params = new Pair[]{new Pair<>("themeId", ((Subject) d1.get(index)).getId()), new Pair<>("isTheme", Boolean.TRUE), new Pair<>("subjectWord", ((Subject) d1.get(index)).getSubject_word()), new Pair<>("cover_image", ((Subject) d1.get(index)).getCover_image())};
        Intent intent = new Intent(context, SearchArticleActivity.class);
        if (!((Object) intent instanceof Activity)) {
          intent.addFlags(268435456);
        }

        Bundle bundle = CommonExtKt.toBundle(params);
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
        return Unit.INSTANCE;
      }
      default:
        // throw null raises NullPointerException for any kind other than 0 and 1.
        throw null;
    }
  }
}
