package app.audio.player;

/**
 * Receives the URL of a clicked link span.
 */
public interface UrlClickListener {
    /**
     * 点击链接
     *
     * @param url 网址
     */
    void onUrlClick(String url);
}
