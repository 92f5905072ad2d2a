// Stand-in for the RongCloud IM SDK (IMLib 5.x): the library's R, whose ids are the app's merged ids (pinned in res/values/public.xml).
package io.rong.imlib;

public final class R {
    public static final class id {
        public static final int title = 2131363406;
    }
}
