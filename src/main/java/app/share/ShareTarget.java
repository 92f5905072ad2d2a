package app.share;

import android.graphics.Bitmap;

/**
 * Common contract for share helpers; the enum lists the platforms a caller can choose between.
 */
public interface ShareTarget {
    enum SharePlatform {
        WX,
        ALI,
        WXFRIEND
    }

    /**
     * 分享网页链接到微信
     *
     * @param title    标题
     * @param des      描述
     * @param webUrl   链接地址
     * @param thumbBmp 缩略图
     */
    void shareWebpage(String title, String des, String webUrl, String thumbBmp);

    /**
     * 将图片分享到微信
     *
     * @param bmp 图片
     */
    void shareImage(Bitmap bmp);
}
