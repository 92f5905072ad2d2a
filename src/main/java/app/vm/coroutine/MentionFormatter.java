/*
 * Kotlin function object of arity one that turns a user into mention text by prefixing the display
 * name with "@", so "abc" gives "@abc".
 */
package app.vm.coroutine;

import com.garvefen.common.im.bean.User;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MentionFormatter extends Lambda<String> implements Function1<User, String> {
    public static final MentionFormatter INSTANCE = new MentionFormatter();


    @Override
    public String invoke(User user) {
        return "@" + user.getDisplayName();
    }

    public MentionFormatter() {
        super(1);
    }
}
