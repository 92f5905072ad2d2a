package app.meet.introduce;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.garvefen.talverio.call.dialog.PdfViewDialog;
import com.garvefen.talverio.call.fragment.FileBrowseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the PDF viewer popup for a file, titled with the file name between the last "/" and the
 * first ".".
 */
public final class PdfOpenFunction extends Lambda implements Function2 {
    public final String filePath;
    public final FileBrowseFragment fragment;

    @Override
    public Object invoke(Object str, Object flag) {
        String url = (String) str;
        boolean online = ((Boolean) flag).booleanValue();
        Intrinsics.checkNotNullParameter(url, "url");
        // This result is discarded, but the call still throws if the fragment is detached, before
        // any popup is built.
        this.fragment.requireContext();
        PopupInfo popupInfo = new PopupInfo();
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String path = this.filePath;
        // The end index is the last "." after the last "/", or the end of the path when there is
        // none. For example, "/docs/a.b.pdf" gives "a.b".
        String title = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".") > path.lastIndexOf("/") ? path.lastIndexOf(".") : path.length());
        Intrinsics.checkNotNullExpressionValue(title, "this as java.lang.String…ing(startIndex, endIndex)");
        BasePopupView popupView = new PdfViewDialog(context, title, url, online, this.fragment);
        // The fresh PopupInfo is attached before show(); the view reads its settings from it.
        popupView.popupInfo = popupInfo;
        Unit unit = Unit.INSTANCE;
        popupView.show();
        return unit;
    }

    public PdfOpenFunction(FileBrowseFragment fileBrowseFragment, String str) {
        super(2);
        this.fragment = fileBrowseFragment;
        this.filePath = str;
    }
}
