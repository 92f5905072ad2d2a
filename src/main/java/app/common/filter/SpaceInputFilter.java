/*
 * Input filter that drops an inserted chunk only when it is exactly one space; returning null
 * keeps all other input unchanged.
 */
package app.common.filter;

import android.text.InputFilter;
import android.text.Spanned;

public final class SpaceInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return (CharSequence)(source.equals(" ") ? "" : null);

    }
}
