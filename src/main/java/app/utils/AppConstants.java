/*
 * Static holder for process-wide defaults. Every field except instance is public and mutable, so
 * any code can change these values at any time, and a stored context stays reachable for as long
 * as the class is loaded.
 */
package app.utils;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("StaticFieldLeak")
public final class AppConstants
{

    /**
     * 应用上下文，用于获取 SharedPreferences。
     */
    public static Context context;

    public static boolean enabled = true;

    public static String defaultTag = "androidktx";

    /**
     * 默认的 SharedPreferences 文件名。
     */
    public static String defaultPrefsName = "androidktx";

    public static final AppConstants instance = new AppConstants();

}
