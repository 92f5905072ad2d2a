/*
 * Mirrors one replaceable source LiveData into this MutableLiveData, observing the source only
 * while this has active observers. setSource swaps sources, and onActive and onInactive attach and
 * detach the shared sourceObserver.
 */
package com.garvefen.healthmgr.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleSourceLiveData<T> extends MutableLiveData<T> {

    public LiveData<T> source;
    /**
     * Kept across setSource calls, so a new source emitting the instance last forwarded is also
     * skipped.
     */
    public T lastValue;

    public final Observer<T> sourceObserver = new Observer<T>() {
        @Override
        public void onChanged(T value) {
            // the same non-null instance is not delivered twice in a row
            if (null != value && value == lastValue) {
                return;
            }

            lastValue = value;
            setValue(value);
        }

    };

    @Override
    public void onActive() {
        super.onActive();
        try {
            if (source != null) {
                source.observeForever(sourceObserver);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onInactive() {
        super.onInactive();
        if (source != null) {
            source.removeObserver(sourceObserver);
        }
    }

    public void setSource(LiveData<T> source) {
        if (this.source == source) {
            return;
        }
        if (this.source != null) {
            this.source.removeObserver(sourceObserver);
        }
        this.source = source;
        // When nothing observes this yet, the subscription waits for onActive.
        if (hasActiveObservers()) {
            this.source.observeForever(sourceObserver);
        }
    }

}
