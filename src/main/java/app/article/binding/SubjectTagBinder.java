/*
 * Binds one subject tag by writing the subject's word into the item's name text, with a fixed
 * placeholder when the word is null.
 */
package app.article.binding;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.bean.Subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubjectTagBinder extends Lambda implements Function3 {
  /**
   * It holds no state, so one shared instance can bind every tag.
   */
  public static final SubjectTagBinder INSTANCE = new SubjectTagBinder();

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    ViewHolder h = (ViewHolder) obj;
    Subject t = (Subject) obj2;
    ((Number) obj3).intValue();
    Intrinsics.checkNotNullParameter(h, "h");
    Intrinsics.checkNotNullParameter(t, "t");
    String subject_word = t.getSubject_word();
    // Only a null word gets the placeholder; an empty word is shown as it is.
    h.setText(R.id.tvName, subject_word == null ? "空" : subject_word);
    return Unit.INSTANCE;
  }

  public SubjectTagBinder() {
    super(3);
  }
}
