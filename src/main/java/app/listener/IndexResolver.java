/*
 * Callback contract that maps a view index plus a tag to an int.
 */
package app.listener;

import app.model2.Tag;

public interface IndexResolver {

    int resolve(int viewIndex, Tag tag);

}
