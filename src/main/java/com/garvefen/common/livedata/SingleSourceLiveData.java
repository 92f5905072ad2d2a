package com.garvefen.common.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 相当于一个单一源的便利观察器容器,即只能观察一个源。
 */
public class SingleSourceLiveData<T> extends MutableLiveData<T> {
    public LiveData<T> source;
    public T value;

    public final Observer<T> sourceObserver=new Observer<T>() {
        @Override
        public void onChanged(T t) {
            // Only a repeat of the same non-null instance (identity, not equals) is dropped. Null
            // is always forwarded, even if the previous value was null.
            if(t!=null && t==value ){
                return;
            }
            value=t;
            SingleSourceLiveData.this.setValue(value);
        }
    };

    /**
     * Set a source.
     *
     * @param source LiveData to be set to current source.
     */
    public void setSource(LiveData<T> source) {
        // Setting the current source again does nothing, so the observer is not detached and
        // re-attached.
        if(this.source==source){
            return;
        }
        if(this.source!=null){
            this.source.removeObserver(sourceObserver);
        }

        this.source=source;

        // The source is only observed while this has active observers. Otherwise onActive attaches
        // it later, so an idle wrapper never holds a subscription.
        if(hasActiveObservers() && this.source!=null){
            this.source.observeForever(sourceObserver);
        }

    }

    /**
     *
     * Do something as the first observer is added.
     *
     * @see MutableLiveData#onActive()
     */
    @Override
    public void onActive() {
        super.onActive();
        // Any exception from subscribing is printed and swallowed, so activation itself never
        // fails.
        try{
            if(source!=null){
                source.observeForever(sourceObserver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     *
     * Do something as the last observer is removed.
     *
     * @see MutableLiveData#onInactive()
     */
    @Override
    public void onInactive() {
        // Detach on the last observer's removal. observeForever would otherwise keep feeding this
        // wrapper with no one listening.
        super.onInactive();
        if(source!=null){
            source.removeObserver(sourceObserver);
        }

    }
}
