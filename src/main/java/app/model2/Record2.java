/*
 * Serializable record identified by a key compared without regard to case; equality and hashing
 * ignore title and tags.
 */
package app.model2;

import java.io.Serializable;
import java.util.List;

public class Record2 implements Serializable {

    //key
    public String key;
    public String title;

    public List<Tag> tags;
    public Tag tag;

    @Override
    public boolean equals(Object o) {
        try {
            Record2 two = (Record2) o;
            // Keys compare ignoring case, so "Ab" equals "aB"; a null key on this record throws
            // NullPointerException.
            return key.equalsIgnoreCase(two.key);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        if (key == null) {
            // A null key hashes to 0.
            return 0;
        }
        int h = 0;
        for (int i = 0; i < key.length(); i++) {
            // Folding each char to upper then lower case keeps the hash consistent with
            // equalsIgnoreCase, e.g. "A" and "a" both hash to 97.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(key.charAt(i)));
        }
        return h;
    }
}
