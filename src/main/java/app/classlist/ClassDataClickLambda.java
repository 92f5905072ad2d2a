/*
 * A one-argument Kotlin function object that, when invoked, opens a document from the class data
 * screen through DocumentOpener, using the title and content captured at construction. The invoke
 * argument is ignored and Unit is returned.
 */
package app.classlist;

import app.web.action.DocumentOpener;
import com.garvefen.common.course.act.ClassDataActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClassDataClickLambda extends Lambda implements Function1 {
    public final ClassDataActivity activity;
    public final String title;
    public final String content;

    public ClassDataClickLambda(ClassDataActivity activity, String title, String content) {
        super(1);
        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    @Override
    public Object invoke(Object object) {
        DocumentOpener.INSTANCE.open(activity, title, content);
        return Unit.INSTANCE;
    }
}
