/*
 * Clickable text span that paints a link in a fixed color and forwards the wrapped URLSpan's
 * address to a listener when tapped.
 */
package app.audio.player;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public class UrlClickSpan extends ClickableSpan {

    public final UrlClickListener listener;
    public final URLSpan span;
    public final int linkColor;

    public UrlClickSpan(UrlClickListener listener, URLSpan span, int linkColor) {
        super();
        this.listener = listener;
        this.span = span;
        this.linkColor = linkColor;
    }

    @Override
    public void onClick(View view) {
        // With no listener the tap is ignored; this method only calls the listener and does not
        // open the URL itself.
        if (listener != null) {
            listener.onUrlClick(span.getURL());
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(linkColor);
        //去掉下划线
        ds.setUnderlineText(false);
    }
}
