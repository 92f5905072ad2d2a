package app.common.core.ktx.livedata;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.livedata.OnceLiveData;

/**
 * Wraps an observer of OnceLiveData: each value set reaches only the first observer that sees it
 * (setValue clears the live data's pending flag, the first delivery sets it).
 */
public final class OnceObserver<T> implements Observer<T> {
    public final OnceLiveData<T> liveData;
    public final Observer<? super T> observer;

    public OnceObserver(OnceLiveData<T> liveData, Observer<? super T> observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public void onChanged(T t) {
        // compareAndSet lets exactly one wrapper win each value, even across threads; the others
        // see true and skip it.
        if (liveData.pending.compareAndSet(false, true)) {
            observer.onChanged(t);
        }
    }
}
