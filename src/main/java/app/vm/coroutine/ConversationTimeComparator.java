package app.vm.coroutine;

import kotlin.comparisons.ComparisonsKt;
import com.garvefen.common.bean.FriendConversationWrapper;

import java.util.Comparator;

/**
 * Sorts conversations newest first by time_long.
 */
public final class ConversationTimeComparator<T> implements Comparator {
    // compares by time_long with the arguments swapped, i.e. in reverse order
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((FriendConversationWrapper)second).getTime_long(), ((FriendConversationWrapper)first).getTime_long());
    }
}
