/*
 * Parses html in legacy mode, then replaces each URLSpan with a ClickableSpan over the same range
 * and flags, so a tap hands the span's url to the listener. The returned text reacts to taps only
 * in a TextView with a movement method such as LinkMovementMethod.
 */
package com.garvefen.common.util;

import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.text.HtmlCompat;

import app.audio.player.UrlClickListener;

/** Html text of the dialogs, whose links hand their url to a listener instead of a browser. */
public final class HtmlUtil {
    public static CharSequence linkify(String html, UrlClickListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // getSpans returns a new array, so removing and adding spans in the loop does not disturb
        // the iteration.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            String url = span.getURL();
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onUrlClick(url);
                }
            }, start, end, flags);
        }
        return text;
    }
}
