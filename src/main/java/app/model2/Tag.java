/*
 * Named tag whose equality and hash depend only on the name, compared without regard to case.
 */
package app.model2;

import java.io.Serializable;

public class Tag implements Serializable {

    public String name;

    public Tag(String name, String gid) {
        this.name = name;
    }

    public Tag() {}

    @Override
    public boolean equals(Object o) {
        try {
            Tag t = (Tag) o;
            // Names match ignoring case; a non-Tag argument prints a stack trace and falls back to
            // identity equality.
            return name.equalsIgnoreCase(t.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        if (name == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < name.length(); i++) {
            // Same case folding as in equals, so "Tag" and "TAG" get the same hash.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(name.charAt(i)));
        }
        return h;
    }
}
