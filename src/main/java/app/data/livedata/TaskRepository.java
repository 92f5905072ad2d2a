/*
 * Builds a TaskApi client through RetrofitClient's instance when constructed, and the
 * TaskRepository loaders read it from the public, non-final api field.
 */
package app.data.livedata;

import app.network.RetrofitClient;
import app.network.misc.Placeholder;
import app.service.api.TaskApi;

public final class TaskRepository extends Placeholder {
    public TaskApi api;

    public TaskRepository() {
        // second argument left at its default value
        this.api = (TaskApi) RetrofitClient.Companion.getInstance().createService(TaskApi.class);
    }
}
