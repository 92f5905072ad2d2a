package com.garvefen.common.network;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Adapts a Retrofit call to a LiveData that runs the call once it becomes active.
 */
public final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<R>> {
    /**
     * This is the T of LiveData<T>, the type Retrofit converts the response body into.
     */
    public final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public LiveData<R> adapt(Call<R> call) {
        // Each adapted Call gets its own LiveData instance.
        return new LiveDataCallAdapter$adapt$1(call);
    }
}
