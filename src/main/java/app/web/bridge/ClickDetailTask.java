/*
 * Runnable posted by JsBridge. It parses the page's JSON into a WebContentDetailBean with Gson and
 * posts the result on the LiveEventBus channel "clickDetail". Malformed JSON makes Gson throw
 * inside run, on the handler's thread.
 */
package app.web.bridge;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Type;

import com.blankj.utilcode.util.LogUtils;

public final class ClickDetailTask implements Runnable {

    public final String json;

    public ClickDetailTask(String json) {
        this.json = json;
    }


    @Override
    public final void run() {
        String jsonText = this.json;
        LogUtils.d("000000000000000000000000000");

        Gson working = new Gson();
        Type type = (new WebContentDetailToken()).getType();
        Object parsed = working.fromJson(jsonText, type);

        LiveEventBus.get("clickDetail").post(parsed);
    }
}
