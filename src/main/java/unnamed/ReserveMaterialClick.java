/*
 * Click callback tied to a ReserveUploadAdapter and one Material. Kind 0 passes the clicked view,
 * taken as an ImageView, to UiHelper.loadImageInto together with the material's file URL and an
 * XPopup builder on the adapter's context. Kinds 1 to 4 all run the same steps: when the
 * material's file URL is non-null, they open it with DocumentOpener on the adapter's context, and
 * otherwise they do nothing. The two object fields swap roles between kind 0 and the rest, so the
 * constructor's argument order must match the kind.
 */
package unnamed;

import app.support.UiHelper;
import com.lxj.xpopup.XPopup;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvefen.common.bean.Material;
import com.garvefen.healthmgr.homeservice.adapter.ReserveUploadAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.web.action.DocumentOpener;

public final class ReserveMaterialClick extends Lambda implements Function1 {
  // Holds the adapter for kind 0 and the material for the other kinds.
  public final Object receiver$0;

  // Holds the material for kind 0 and the adapter for the other kinds.
  public final Object f$0;

  /**
   * Values 0 to 4 are handled; anything else throws NullPointerException.
   */
  public final int kind;

  public ReserveMaterialClick(int i, Object receiver$0, Object f$0) {
    // Arity 1 matches invoke taking the clicked view.
    super(1);
    this.kind = i;
    this.receiver$0 = receiver$0;
    this.f$0 = f$0;
  }

  @Override
  public final Object invoke(Object it) {
    switch (this.kind) {
      case 0: {
        // For kind 0 the clicked view must be an ImageView, or the cast below throws
        // ClassCastException.
        View view = (View) it;
        Intrinsics.checkNotNullParameter(view, "it");
        UiHelper.loadImageInto(new XPopup.Builder(((ReserveUploadAdapter) this.receiver$0).getContext()),
            (ImageView) view, ((Material) this.f$0).getFile_url(), false);
        return Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        String fileUrl = ((Material) this.receiver$0).getFile_url();
        // A null URL skips opening without any message, and the callback still returns Unit.
        if (fileUrl != null) {
          // Here f$0 must be the adapter; passing the arguments in kind-0 order fails this cast.
          BaseQuickAdapter adapter = (ReserveUploadAdapter) this.f$0;
          DocumentOpener.INSTANCE.open(adapter.getContext(), fileUrl, "");
        }

        return Unit.INSTANCE;
      }
      case 2: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        String fileUrl = ((Material) this.receiver$0).getFile_url();
        if (fileUrl != null) {
          BaseQuickAdapter adapter = (ReserveUploadAdapter) this.f$0;
          DocumentOpener.INSTANCE.open(adapter.getContext(), fileUrl, "");
        }

        return Unit.INSTANCE;
      }
      case 3: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        String fileUrl = ((Material) this.receiver$0).getFile_url();
        if (fileUrl != null) {
          BaseQuickAdapter adapter = (ReserveUploadAdapter) this.f$0;
          DocumentOpener.INSTANCE.open(adapter.getContext(), fileUrl, "");
        }

        return Unit.INSTANCE;
      }
      case 4: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        String fileUrl = ((Material) this.receiver$0).getFile_url();
        if (fileUrl != null) {
          BaseQuickAdapter adapter = (ReserveUploadAdapter) this.f$0;
          DocumentOpener.INSTANCE.open(adapter.getContext(), fileUrl, "");
        }

        return Unit.INSTANCE;
      }
      default:
        // Any kind outside 0 to 4 throws NullPointerException.
        throw null;
    }
  }
}
