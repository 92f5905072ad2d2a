/*
 * LiveData observer that appends each delivered article list to the class info screen's articles,
 * then shows the shared FloatWindow and passes it the whole accumulated list.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.garvefen.common.widget.FloatWindow;
import com.garvefen.healthmgr.act.ClassInfoActivity;

import java.util.List;

public final class ClassInfoListObserver implements Observer {
    public final ClassInfoActivity activity;

    public ClassInfoListObserver(ClassInfoActivity classInfoActivity) {
        this.activity = classInfoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ClassInfoActivity classInfoActivity = this.activity;
        // Lists are appended, not replaced, so delivering the same list twice puts its articles in
        // twice.
        classInfoActivity.articles.addAll((List) obj);
        FloatWindow c = FloatWindow.getInstance(classInfoActivity);
        c.show();
        c.setData(classInfoActivity.articles);
    }
}
