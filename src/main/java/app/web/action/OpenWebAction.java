/*
 * A function object that ignores its argument and starts WebNewActivity with the captured URL and
 * the absolute path of the captured file. It uses the application context from App rather than an
 * activity.
 */
package app.web.action;

import com.garvefen.common.App;
import com.garvefen.common.act.WebNewActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * @Description 在 WebNewActivity 中打开下载好的文件
 */
public final class OpenWebAction extends Lambda implements Function1 {
    public final String $url;
    public final File $file;

    @Override
    public Object invoke(Object o) {
        // The optional arguments left unset are passed as null or false.
        WebNewActivity.Companion.start(WebNewActivity.Companion, this.$url, null, this.$file.getAbsolutePath(), null, null, null, false, false, App.getAppContext(), 250);
        return Unit.INSTANCE;
    }

    public OpenWebAction(String str, File file) {
        super(1);
        this.$url = str;
        this.$file = file;
    }
}
