/*
 * Handles clicks on a material shown in an appointment detail, built with a mode, an
 * AppointDetailFragment as host and a Material as item. Mode 0 shows the material's file URL as an
 * image through UiHelper.loadImageInto, using a new XPopup builder on the fragment's context and
 * the clicked view as the ImageView. Modes 1, 2 and 3 run the same steps: they open the file URL
 * and name through DocumentOpener with the fragment's required context. Any other mode throws a
 * NullPointerException through throw null.
 */
package unnamed;

import app.support.UiHelper;
import com.lxj.xpopup.XPopup;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garvefen.common.bean.Material;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailFragment;
import app.web.action.DocumentOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppointDetailClickListener extends Lambda implements Function1 {
    public final Object item;
    public final Object host;
    public final int mode;

    /**
     * Lambda's arity argument is 1 because invoke takes the clicked view; the arguments map in
     * order to mode, host and item, so callers pass the fragment before the material.
     */
    public AppointDetailClickListener(int i, Object obj, Object obj2) {
        super(1);
        this.mode = i;
        this.host = obj;
        this.item = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = mode;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    DocumentOpener documentOpener = DocumentOpener.INSTANCE;
                    Context requireContext = ((AppointDetailFragment) host).requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String file_url = ((Material) item).getFile_url();
                    // A material without a file URL fails here with NullPointerException, before
                    // DocumentOpener runs; the file name is passed without a check.
                    Intrinsics.checkNotNull(file_url);
                    documentOpener.open(requireContext, file_url, ((Material) item).getFile_name());
                } else {
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    DocumentOpener documentOpener2 = DocumentOpener.INSTANCE;
                    Context requireContext2 = ((AppointDetailFragment) host).requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    String file_url2 = ((Material) item).getFile_url();
                    Intrinsics.checkNotNull(file_url2);
                    documentOpener2.open(requireContext2, file_url2, ((Material) item).getFile_name());
                }
            } else {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                DocumentOpener documentOpener3 = DocumentOpener.INSTANCE;
                Context requireContext3 = ((AppointDetailFragment) host).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                String file_url3 = ((Material) item).getFile_url();
                Intrinsics.checkNotNull(file_url3);
                documentOpener3.open(requireContext3, file_url3, ((Material) item).getFile_name());
            }
            return unit;
        }
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The clicked view must be an ImageView or this cast throws ClassCastException; unlike the
        // other modes, the URL is not checked for null here.
        UiHelper.loadImageInto(new XPopup.Builder(((AppointDetailFragment) host).getContext()), (ImageView) obj, ((Material) item).getFile_url(), false);
        return unit;
    }
}
