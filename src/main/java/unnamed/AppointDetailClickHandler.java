/*
 * Dispatches a click on one material of an appointment detail screen, chosen by kind. Kind 0
 * treats the clicked view as an ImageView and passes it, the material's file URL and an XPopup
 * builder on the fragment's context to UiHelper.loadImageInto. Kinds 1, 2 and 3 run identical
 * code, passing the fragment's context, the URL and the file name to DocumentOpener. Target must
 * be an AppointDetailTwoFragment and item a Material, or the casts fail.
 */
package unnamed;

import app.support.UiHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garvefen.common.bean.Material;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailTwoFragment;

import app.web.action.DocumentOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handlers of an appointment's materials: kind 0 previews the image, the others open the file.
 */
public final class AppointDetailClickHandler extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke; only 0 to 3 are handled, and any other value throws a
     * NullPointerException from throw null.
     */
    public final int kind;
    public final Object target;
    public final Object item;

    public AppointDetailClickHandler(int kind, Object target, Object item) {
        // Arity 1: invoke receives the clicked view.
        super(1);
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                UiHelper.loadImageInto(new XPopup.Builder(((AppointDetailTwoFragment) this.target).getContext()), (ImageView) view, ((Material) this.item).getFile_url(), false);
                return Unit.INSTANCE;
            case 1:
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                DocumentOpener documentOpener = DocumentOpener.INSTANCE;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a click after detach fails here instead of opening anything.
                Context requireContext = ((AppointDetailTwoFragment) this.target).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String file_url = ((Material) this.item).getFile_url();
                // A material without a URL throws a NullPointerException before DocumentOpener is
                // reached; the file name is passed on unchecked.
                Intrinsics.checkNotNull(file_url);
                documentOpener.open(requireContext, file_url, ((Material) this.item).getFile_name());
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                DocumentOpener documentOpener2 = DocumentOpener.INSTANCE;
                Context requireContext2 = ((AppointDetailTwoFragment) this.target).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                String file_url2 = ((Material) this.item).getFile_url();
                Intrinsics.checkNotNull(file_url2);
                documentOpener2.open(requireContext2, file_url2, ((Material) this.item).getFile_name());
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
