/*
 * A function object that takes a file path and asks DocumentOpener to open it in an external app,
 * using the context and file name captured at construction.
 */
package app.web.action;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * @Description 用外部应用打开下载好的文件
 */
public final class OpenFileAction extends Lambda implements Function1 {
    public final Context $context;
    public final String $fileName;

    @Override
    public Object invoke(Object o) {
        // The argument must be a String; any other type fails here with a ClassCastException.
        String it = (String) o;
        DocumentOpener.INSTANCE.openWithApp(this.$context, it, this.$fileName);
        return Unit.INSTANCE;
    }

    public OpenFileAction(Context context, String str) {
        super(1);
        this.$context = context;
        this.$fileName = str;
    }
}
