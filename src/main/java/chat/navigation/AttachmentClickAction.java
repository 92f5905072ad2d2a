/*
 * Opens a chat attachment according to the file suffix of its url, acting as a one-argument Kotlin
 * function whose argument is ignored. Images go to an image popup, audio files to an
 * AudioPlayerDialog, and everything else to DocumentOpener.
 */
package chat.navigation;

import kotlin.text.StringsKt;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.core.PopupInfo;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.healthmgr.record.AudioPlayerDialog;

import app.support.UiHelper;
import app.web.action.DocumentOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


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
        // Suffix tests are case-sensitive, so a url ending in ".JPG" or ".MP3" skips both media
        // branches and reaches DocumentOpener.
        if (StringsKt.endsWith(str, ".jpeg", false) || StringsKt.endsWith(str, ".jpg", false) || StringsKt.endsWith(str, ".png", false) || StringsKt.endsWith(str, ".bmp", false)) {
            UiHelper.loadImageInto(new XPopup.Builder(this.context), null, str, false);
        } else if (StringsKt.endsWith(str, ".mp3", false) || StringsKt.endsWith(str, ".amr", false) || StringsKt.endsWith(str, ".m4a", false)) {
            // The dialog gets a freshly created default PopupInfo assigned directly, not one
            // produced by an XPopup.Builder.
            PopupInfo popupConfig = new PopupInfo();
            BasePopupView popupView = new AudioPlayerDialog(this.context, str);
            popupView.popupInfo = popupConfig;
            popupView.show();
        } else {
            DocumentOpener.INSTANCE.open(this.context, str, "");
        }
        return Unit.INSTANCE;
    }
}
