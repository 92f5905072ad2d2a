/*
 * A MutableLiveData whose observe wraps each observer in a OnceObserver given this instance, and
 * whose setValue and postValue clear the pending flag before storing.
 */
package com.garvefen.common.androidktx.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import app.common.core.ktx.livedata.OnceObserver;

public final class OnceLiveData<T> extends MutableLiveData<T> {

    /**
     * Reset to false before every set or post; the wrapper holding this instance can reach it.
     */
    public AtomicBoolean pending = new AtomicBoolean(false);
    public static final int INITIAL_VERSION = 0;


    @Override
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");

        // The base class registers the OnceObserver wrapper, not the caller's observer.
        super.observe(lifecycleOwner, new OnceObserver(this, observer));
    }

    @Override
    public void setValue(T value) {
        pending.set(false);
        super.setValue(value);
    }


    @Override
    public void postValue(T value) {
        pending.set(false);
        super.postValue(value);
    }
}
