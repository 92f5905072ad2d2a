/*
 * Click callback bound to a TitleBar, with six kinds (0 to 5) that all run the same steps. Each
 * kind checks the clicked view for null, casts receiver$0 to TitleBar, calls
 * Objects.requireNonNull on it and returns Unit. No kind reads the view further or calls into the
 * title bar. A receiver of another type fails the cast, and a null receiver fails requireNonNull.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.garvefen.common.androidktx.widget.TitleBar;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleBarClick extends Lambda implements Function1 {
  /**
   * Cast on every call; a null value passes the cast and then fails requireNonNull with
   * NullPointerException.
   */
  public final Object receiver$0;

  /**
   * Only 0 to 5 are handled.
   */
  public final int kind;

  public TitleBarClick(int i, Object receiver$0) {
    // Arity 1 matches invoke taking the clicked view.
    super(1);
    this.kind = i;
    this.receiver$0 = receiver$0;
  }

  // Every entry only checks that the title bar is present.
  @Override
  public final Object invoke(Object it) {
    switch (this.kind) {
      case 0: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        TitleBar titleBar = (TitleBar) this.receiver$0;
        Objects.requireNonNull(titleBar);
        return Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        TitleBar titleBar = (TitleBar) this.receiver$0;
        Objects.requireNonNull(titleBar);
        return Unit.INSTANCE;
      }
      case 2: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        TitleBar titleBar = (TitleBar) this.receiver$0;
        Objects.requireNonNull(titleBar);
        return Unit.INSTANCE;
      }
      case 3: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        TitleBar titleBar = (TitleBar) this.receiver$0;
        Objects.requireNonNull(titleBar);
        return Unit.INSTANCE;
      }
      case 4: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        TitleBar titleBar = (TitleBar) this.receiver$0;
        Objects.requireNonNull(titleBar);
        return Unit.INSTANCE;
      }
      case 5: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        TitleBar titleBar = (TitleBar) this.receiver$0;
        Objects.requireNonNull(titleBar);
        return Unit.INSTANCE;
      }
      default:
        // Any kind outside 0 to 5 throws NullPointerException.
        throw null;
    }
  }
}
