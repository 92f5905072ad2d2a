package app.core.base.util;

import android.icu.text.Transliterator;

/** Index letters of names for the contact lists. */
public final class PinyinUtils {
    /**
     * Created on first use and kept for later calls.
     */
    private static Transliterator toLatin;

    /** First letter of the name's pinyin (of the name itself when it is not Chinese); null for a blank name. */
    public static String getPinyinFirstLetter(String name) {
        if (name == null || name.trim().isEmpty()) return null;
        // Only the first character is converted; the rest of the name is ignored.
        String first = name.trim().substring(0, 1);
        if (toLatin == null) toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        String latin = toLatin.transliterate(first).trim();
        // Empty output keeps the original character; letter case is left as produced.
        return latin.isEmpty() ? first : latin.substring(0, 1);
    }
}
