/*
 * Forwards each list emitted by the observed LiveData to the class data activity, which draws it
 * through showDataList.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.course.act.ClassDataActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClassDataListObserver2 implements Observer {
    public final ClassDataActivity activity;

    public ClassDataListObserver2(ClassDataActivity classDataActivity) {
        this.activity = classDataActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassDataActivity classDataActivity = this.activity;
        // The value is cast without a type check, and a null list fails the Kotlin null check
        // below before showDataList is reached.
        List list = (List) obj;
        int defaultValue = ClassDataActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(classDataActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        classDataActivity.showDataList(list);
    }
}
