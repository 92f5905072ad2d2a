package app.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.common.network.model.Resource;

/**
 * Turns one Retrofit call (a LiveData of the {code,msg,data} envelope) into a LiveData of
 * Resource. The call is made when result first gets an observer, so subclasses may set their
 * fields in their own constructors.
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    /**
     * started is never reset, so only the first activation fetches; later observers and
     * reactivation get the last value without a second call.
     */
    public final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<Resource<ResultType>>() {
        private boolean started;

        @Override
        protected void onActive() {
            super.onActive();
            if (!started) {
                started = true;
                fetchFromNetwork();
            }
        }
    };

    /** The Retrofit call, a LiveData of RequestResult (subclasses may narrow its element type). */
    public abstract LiveData<?> createCall();

    public final LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    private void fetchFromNetwork() {
        // Loading is set before the call is created, so observers see it first; setValue must run
        // on the main thread.
        result.setValue(Resource.Companion.loading(null));
        final LiveData<?> apiResponse = createCall();
        result.addSource(apiResponse, new Observer<Object>() {
            @Override
            public void onChanged(Object response) {
                // The source is removed on the first value, so one call yields exactly one final
                // result.
                result.removeSource(apiResponse);
                RequestResult<ResultType> body = (RequestResult<ResultType>) response;
                if (body == null) {
                    // A null response becomes an error with code -1 and no message.
                    result.setValue(Resource.Companion.<ResultType>error(-1, null));
                } else if (body.isSuccess()) {
                    result.setValue(Resource.Companion.success(body.getData()));
                } else {
                    result.setValue(Resource.Companion.error(body.getCode(), body.getMsg(), body.getData()));
                }
            }
        });
    }
}
