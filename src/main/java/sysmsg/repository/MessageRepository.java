package sysmsg.repository;

import app.network.RetrofitClient;
import app.network.misc.BaseRepository;
import sysmsg.api.MessageApi;

/**
 * Holds the message API created from the shared Retrofit client.
 */
public final class MessageRepository extends BaseRepository {
    public MessageApi api = (MessageApi) RetrofitClient.createWithDefaults(RetrofitClient.Companion.getInstance(), MessageApi.class, null, 2);
}
