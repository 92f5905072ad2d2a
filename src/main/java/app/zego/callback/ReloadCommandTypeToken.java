package app.zego.callback;

import com.google.gson.reflect.TypeToken;
import com.garvefen.talverio.call.bean.ReloadCommand;

/**
 * 用于获取gson转换时的类型
 *
 */
public final class ReloadCommandTypeToken extends TypeToken<ReloadCommand> { }
