package chat.navigation;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.healthmgr.record.AudioPlayerDialog;

import app.support.UiHelper;
import app.web.action.DocumentOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import n1.y.e;

import s.t.c.d.g;

/**
 * Click handler that opens an attachment URL by its extension: image viewer, audio dialog, or
 * document opener.
 */
public final class AttachmentClickAction extends Lambda implements Function1 {
    public final String url;
    public final Context context;

    public AttachmentClickAction(String str, Context context) {
        super(1);
        this.url = str;
        this.context = context;
    }

    @Override
    public Object invoke(Object view) {
        String str = this.url;
        // Image extensions are checked first, so a URL matching both lists is shown as an image.
        if (e.c(str, ".jpeg", false, 2) || e.c(str, ".jpg", false, 2) || e.c(str, ".png", false, 2) || e.c(str, ".bmp", false, 2)) {
            UiHelper.loadImageInto(new s.t.c.b.a(this.context), null, str, false);
        } else if (e.c(str, ".mp3", false, 2) || e.c(str, ".amr", false, 2) || e.c(str, ".m4a", false, 2)) {
            g popupConfig = new g();
            BasePopupView popupView = new AudioPlayerDialog(this.context, str);
            popupView.b_3 = popupConfig;
            // The popup gets a fresh default config before it is shown.
            popupView.t();
        } else {
            // Any extension not listed falls through to the document opener.
            DocumentOpener.instance.open(this.context, str, "");
        }
        return Unit.INSTANCE;
    }
}
