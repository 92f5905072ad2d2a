/*
 * Captures the generic type List<SubscribeImgEvent> so that Gson can parse JSON into that typed
 * list.
 */
package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.healthmgr.homeservice.bean.SubscribeImgEvent;

import java.util.List;

public final class SubscribeImgListType extends TypeToken<List<SubscribeImgEvent>> {
}
