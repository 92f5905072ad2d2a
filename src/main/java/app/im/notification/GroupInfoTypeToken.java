/*
 * Gson type token for ExtraInfo, used by GroupMessageNotifier to parse extras.
 */
package app.im.notification;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.im.bean.ExtraInfo;

public final class GroupInfoTypeToken extends TypeToken<ExtraInfo> {
}
