/*
 * Gson type token for ExtraInfo, used by ChatActivityNotifier to parse extras.
 */
package app.im.notification;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.im.bean.ExtraInfo;

public final class ChatInfoTypeToken extends TypeToken<ExtraInfo> {
}
