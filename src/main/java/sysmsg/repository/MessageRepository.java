package sysmsg.repository;

import app.network.RetrofitClient;
import app.network.misc.BaseRepository;
import sysmsg.api.MessageApi;

/**
 * Holds the message API created from the shared Retrofit client.
 */
public final class MessageRepository extends BaseRepository {
    public MessageApi api = RetrofitClient.Companion.getInstance().createService(MessageApi.class);
}
