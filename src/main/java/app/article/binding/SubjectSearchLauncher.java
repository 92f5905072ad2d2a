/*
 * Handles a tap on a subject in a list. It reads the Subject at the tapped position and opens
 * SearchArticleActivity with that subject's id, a true theme flag, its word and its cover image as
 * extras.
 */
package app.article.binding;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.article.act.SearchArticleActivity;
import com.garvefen.common.bean.Subject;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubjectSearchLauncher extends Lambda implements Function3 {
  public final SearchArticleActivity activity;

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    List data = (List) obj;
    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj2;
    // The position must be a valid index into data; otherwise List.get throws
    // IndexOutOfBoundsException.
    int position = ((Number) obj3).intValue();
    Intrinsics.checkNotNullParameter(data, "data");
    Intrinsics.checkNotNullParameter(holder, "$noName_1");
    // The owning activity serves as the context that starts the new screen.
    Context context = this.activity;
    // Exactly four key/value pairs are built; they are later turned into the intent's extras
    // bundle.
    Pair[] pairs = new Pair[4];
    // The id and the text fields may be null and are put into the pairs as they are.
    Long id = ((Subject) data.get(position)).getId();
    pairs[0] = new Pair<>("themeId", id);
    Boolean isTheme = Boolean.TRUE;
    pairs[1] = new Pair<>("isTheme", isTheme);
    String subject_word = ((Subject) data.get(position)).getSubject_word();
    pairs[2] = new Pair<>("subjectWord", subject_word);
    String cover_image = ((Subject) data.get(position)).getCover_image();
    pairs[3] = new Pair<>("cover_image", cover_image);
    Intent intent = new Intent(context, SearchArticleActivity.class);
    if (!((Object) intent instanceof Activity)) {
      intent.addFlags(268435456);
    }
    Bundle bundle = CommonExtKt.toBundle(pairs);
    // Throws if the pairs could not be turned into a bundle, so no activity is started in that
    // case.
    Intrinsics.checkNotNull(bundle);
    intent.putExtras(bundle);
    context.startActivity(intent);
    return Unit.INSTANCE;
  }

  public SubjectSearchLauncher(SearchArticleActivity searchArticleActivity) {
    super(3);
    this.activity = searchArticleActivity;
  }
}
