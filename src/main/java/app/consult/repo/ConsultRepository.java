/*
 * Holds the ChatApi service that every loader in this package reads through its repository field.
 */
package app.consult.repo;

import app.chat.api.ChatApi;
import app.network.RetrofitClient;
import app.network.misc.Placeholder;

public final class ConsultRepository extends Placeholder {
	public ChatApi service = RetrofitClient.Companion.getInstance().createService(ChatApi.class);
}
