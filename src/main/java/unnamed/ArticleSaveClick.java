/*
 * Callback that takes a list, a view holder and a position, and opens SearchArticleActivity for
 * the Subject at that position. Kinds 0 and 1 run identical steps. The ArticleSaveActivity in
 * receiver$0 serves directly as the launching context. Each branch packs the subject's id, a true
 * isTheme flag, its subject_word and its cover_image into a Bundle and starts the activity. The
 * holder is only null-checked.
 */
package unnamed;

import com.garvefen.common.androidktx.core.CommonExtKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.article.act.ArticleSaveActivity;
import com.garvefen.common.article.act.SearchArticleActivity;
import com.garvefen.common.bean.Subject;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ArticleSaveClick extends Lambda implements Function3 {
  /**
   * The ArticleSaveActivity that launches the search screen; another type fails the cast when
   * invoke runs, not at construction.
   */
  public final Object receiver$0;

  /**
   * Only 0 and 1 are handled; any other value reaches throw null.
   */
  public final int kind;

  public ArticleSaveClick(int i, Object receiver$0) {
    super(3);
    this.kind = i;
    this.receiver$0 = receiver$0;
  }

  @Override
  public final Object invoke(Object data, Object viewHolder, Object position) {
    switch (this.kind) {
      case 0: {
        List d1 = (List) data;
        RecyclerView.ViewHolder h1 = (RecyclerView.ViewHolder) viewHolder;
        int index = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(d1, "d1");
        Intrinsics.checkNotNullParameter(h1, "h1");
        // The activity itself is the context, so no adapter lookup is needed to start the next
        // screen.
        Context context = (ArticleSaveActivity) this.receiver$0;
        // Example: with index 0 the first element must be a Subject, and its id, subject_word and
        // cover_image become the themeId, subjectWord and cover_image extras beside isTheme true.
        Pair[] params = new Pair[]{new Pair<>("themeId", ((Subject) d1.get(index)).getId()), new Pair<>("isTheme", Boolean.TRUE), new Pair<>("subjectWord", ((Subject) d1.get(index)).getSubject_word()), new Pair<>("cover_image", ((Subject) d1.get(index)).getCover_image())};
        Intent intent = new Intent(context, SearchArticleActivity.class);
        if (!((Object) intent instanceof Activity)) {
          // FLAG_ACTIVITY_NEW_TASK
          intent.addFlags(268435456);
        }

        Bundle bundle = CommonExtKt.toBundle(params);
        // Fails with an exception when toBundle returns null, so no activity is started in that
        // case.
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
        return Unit.INSTANCE;
      }
      case 1: {
        List d1 = (List) data;
        RecyclerView.ViewHolder h1 = (RecyclerView.ViewHolder) viewHolder;
        int index = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(d1, "d1");
        Intrinsics.checkNotNullParameter(h1, "h1");
        Context context = (ArticleSaveActivity) this.receiver$0;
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
        // Any kind other than 0 or 1 throws NullPointerException here.
        throw null;
    }
  }
}
