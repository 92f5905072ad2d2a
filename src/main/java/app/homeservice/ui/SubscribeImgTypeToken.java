/*
 * Carries the full generic type List<SubscribeImgEvent> to Gson, which a plain class literal
 * cannot express.
 */
package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.healthmgr.homeservice.bean.SubscribeImgEvent;

import java.util.List;

public final class SubscribeImgTypeToken extends TypeToken<List<SubscribeImgEvent>> {
}
