/*
 * Holds process-wide static state: a cached app version string plus shared mutable lists and
 * values that any caller may read or overwrite.
 */
package app.audio.player;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.garvefen.common.bean.ProjectBean;

import java.util.ArrayList;
import java.util.List;

public class AppInfoHolder {

    public static String cachedVersion = "";

    public static int counter = 0;

    public static String sessionKey = "";

    /**
     * Returns the cached version, computing it only once; a null context or a failed lookup caches
     * the literal "null", which is non-empty and so is never retried.
     */
    public static String getAppVersion(Context context){
        if (TextUtils.isEmpty(AppInfoHolder.cachedVersion)){
            String version = "null";
            if (context != null){
                try{
                    version = AppUtils.getAppVersionName();
                }catch (Exception e){
                    e.printStackTrace();
                    version = "null";
                }
            }
            AppInfoHolder.cachedVersion = version;
        }
        return AppInfoHolder.cachedVersion;
    }

    public static List<String> imageList = new ArrayList<>();
    public static List<ProjectBean.UploadingImgBean> uploadingImages = new ArrayList<>();
}
