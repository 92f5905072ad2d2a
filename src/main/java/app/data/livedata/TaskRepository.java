package app.data.livedata;

import app.network.RetrofitClient;
import app.network.misc.BaseRepository;
import app.service.api.TaskApi;

/**
 * Holds one TaskApi client built in the constructor and kept in the public api field.
 */
public final class TaskRepository extends BaseRepository {
    public TaskApi api;

    /**
     * Each new repository builds its own client rather than sharing one.
     */
    public TaskRepository() {
        // second argument left at its default value
        this.api = (TaskApi) RetrofitClient.createService$default(RetrofitClient.Companion.getInstance(), TaskApi.class, null, 2);
    }
}
