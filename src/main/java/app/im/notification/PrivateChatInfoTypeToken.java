/*
 * Gson type token for ExtraInfo, used by PrivateChatNotifier to parse extras.
 */
package app.im.notification;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.im.bean.ExtraInfo;

public final class PrivateChatInfoTypeToken extends TypeToken<ExtraInfo> {
}
