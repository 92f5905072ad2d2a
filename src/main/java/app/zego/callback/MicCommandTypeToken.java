package app.zego.callback;

import com.google.gson.reflect.TypeToken;
import com.garvefen.talverio.call.bean.MicCommand;

/**
 * 用于获取gson转换时的类型
 *
 */
public final class MicCommandTypeToken extends TypeToken<MicCommand> { }
