/*
 * A function object that opens a downloaded file in PdfViewerActivity. When invoked, it ignores
 * its argument and builds an intent for that activity, with the captured title and the file's
 * absolute path as extras. The intent is then handed to UiHelper to start from the captured
 * context.
 */
package app.web.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.act.PdfViewerActivity;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.support.UiHelper;

/**
 * @Description 在 PdfViewerActivity 中打开下载好的文件
 */
public final class OpenPdfAction extends Lambda implements Function1 {
    public final Context $context;
    public final String $title;
    public final File $file;

    @Override
    public Object invoke(Object o) {
        Context context = this.$context;
        // The two pairs become the bundle extras under the keys "title" and "path".
        Pair[] pairArr = new Pair[2];
        String str = this.$title;
        pairArr[0] = new Pair("title", str);
        // $file must be non-null, since getAbsolutePath is called on it directly.
        String absolutePath = this.$file.getAbsolutePath();
        pairArr[1] = new Pair("path", absolutePath);
        Intent intent = new Intent(context, PdfViewerActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle extras = CommonExtKt.toBundle(pairArr);
        UiHelper.startContextActivity(extras, intent, extras, context, intent);
        return Unit.INSTANCE;
    }

    public OpenPdfAction(Context context, String str, File file) {
        super(1);
        this.$context = context;
        this.$title = str;
        this.$file = file;
    }
}
