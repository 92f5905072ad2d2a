// Stand-in for com.yuyh.library.imgsel.common.ImageLoader (ImageSelector 2.x)
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;
import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
