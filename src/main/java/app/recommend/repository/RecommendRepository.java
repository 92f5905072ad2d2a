package app.recommend.repository;

import app.network.RetrofitClient;
import app.network.misc.Placeholder;
import app.recommend.api.RecommendApi;

public final class RecommendRepository extends Placeholder {
    public RecommendApi api;

    /**
     * The service is created once per repository and shared by every data source built with it.
     */
    public RecommendRepository() {
        // creates the service, leaving the remaining parameter at its default
        this.api = RetrofitClient.Companion.getInstance().createService(RecommendApi.class);
    }
}
