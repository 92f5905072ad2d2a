/*
 * Holds a MessageApi service created from the shared RetrofitClient instance each time a
 * repository is constructed.
 */
package sysmsg.repository;

import app.network.RetrofitClient;
import app.network.misc.Placeholder;
import sysmsg.api.MessageApi;

public final class MessageRepository extends Placeholder {
    public MessageApi api = RetrofitClient.Companion.getInstance().createService(MessageApi.class);
}
