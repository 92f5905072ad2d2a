package app.article.binding;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import n1.Unit;
import n1.t.a.Function3;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;

/**
 * A no-op three-argument callback taking (data, holder, position). It validates its arguments and
 * does nothing else. A single shared instance is used.
 */
public final class EmptyListBinder extends Lambda implements Function3 {
  public static final EmptyListBinder INSTANCE = new EmptyListBinder();

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    List data = (List) obj;
    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj2;
    ((Number) obj3).intValue();
    Intrinsics.e(data, "data");
    Intrinsics.e(holder, "holder");
    return Unit.INSTANCE;
  }

  public EmptyListBinder() {
    super(3);
  }
}
