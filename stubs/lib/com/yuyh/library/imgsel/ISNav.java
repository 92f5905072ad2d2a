// Stand-in for com.yuyh.library.imgsel.ISNav (ImageSelector 2.x): starts the library's list screen by name with the config; the caller reads the picked paths from the "result" extra. The picker screen itself is not part of the stand-in.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

public class ISNav {
    private static ISNav instance;
    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        if (instance == null) instance = new ISNav();
        return instance;
    }

    public void init(ImageLoader loader) {
        this.imageLoader = loader;
    }

    public void toListActivity(Object source, ISListConfig config, int reqCode) {
        // A Fragment source throws ClassCastException here; the library also accepts fragments.
        Activity activity = (Activity) source;
        Intent intent = new Intent().setClassName(activity, "com.yuyh.library.imgsel.ui.ISListActivity").putExtra("config", config);
        activity.startActivityForResult(intent, reqCode);
    }
}
