/*
 * Holds one IntentionApi service, built from the RetrofitClient instance when the repository is
 * constructed; the data LiveData classes call through it.
 */
package app.intention.data;

import app.network.RetrofitClient;
import app.network.misc.Placeholder;
import intention.api.IntentionApi;

public final class IntentionRepository extends Placeholder {
  public IntentionApi api =
			RetrofitClient.Companion.getInstance().createService(
			IntentionApi.class);
}
