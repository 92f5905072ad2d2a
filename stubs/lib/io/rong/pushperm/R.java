// Stand-in for RongPush's permission helper library: its R, whose ids are the app's merged ids (pinned in res/values/public.xml).
package io.rong.pushperm;

public final class R {
    public static final class id {
        public static final int image = 2131362498;
    }
}
