/*
 * Serves as a three-argument callback that accepts a list, a view holder and a position, checks
 * the first two for null, and does nothing more.
 */
package app.article.binding;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyListBinder extends Lambda implements Function3 {
  /**
   * It holds no state, so one shared instance is enough.
   */
  public static final EmptyListBinder INSTANCE = new EmptyListBinder();

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    List data = (List) obj;
    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj2;
    ((Number) obj3).intValue();
    Intrinsics.checkNotNullParameter(data, "data");
    Intrinsics.checkNotNullParameter(holder, "holder");
    return Unit.INSTANCE;
  }

  public EmptyListBinder() {
    super(3);
  }
}
