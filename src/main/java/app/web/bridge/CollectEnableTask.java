/*
 * Runnable posted by JsBridge. It parses the page's JSON into a CollectUIBean with Gson and
 * broadcasts it on the LiveEventBus channel "collectEnable". Malformed JSON throws inside run.
 */
package app.web.bridge;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Type;

public final class CollectEnableTask implements Runnable {

    public final String json;



    @Override
    public final void run() {
        String jsonText = this.json;

        Gson working = new Gson();
        Type type = (new CollectUIToken()).getType();
        Object parsed = working.fromJson(jsonText, type);
        LiveEventBus.get("collectEnable").post(parsed);
    }

    public CollectEnableTask(String json) {
        this.json = json;
    }
}
