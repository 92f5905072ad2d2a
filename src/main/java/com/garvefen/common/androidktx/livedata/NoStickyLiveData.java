/*
 * Reimplements LiveData-style dispatch so each subscriber chooses whether it gets the value
 * already held when it subscribes. setValue and postValue bump a version counter and store data,
 * then dispatchingValue walks wrappers through considerNotify, which delivers only to active
 * wrappers whose lastVersion is behind. Wrappers are either lifecycle-bound (active from STARTED,
 * removed at DESTROYED) or always-active, and they are keyed by the caller's Observer. A nested
 * dispatch only sets dispatchInvalidated, and the running loop then restarts.
 */
package com.garvefen.common.androidktx.livedata;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.core.ktx.livedata.DispatchInvalidated;

public class NoStickyLiveData<T> {
    /**
     * Sentinel for "nothing set yet", so a stored null and no value both read as null from
     * getValue.
     */
    public static final Object NOT_SET = new Object();
    /**
     * Starts at -1, so the first set or post makes it 0.
     */
    public int version = -1;
    /**
     * Volatile because postValue may write it off the main thread before the main-thread dispatch
     * reads it.
     */
    public volatile Object data = NOT_SET;
    /**
     * Bound to the main looper, so tasks posted by postValue run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean dispatchInvalidated;
    public boolean dispatchingValue;
    /**
     * Maps each caller's observer to its single wrapper; repeat registrations are checked against
     * this map.
     */
    public final Map<Observer<T>, NoStickyLiveData<T>.ObserverWrapper> observers = new ConcurrentHashMap<>();

    public static void assertMainThread(String str) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            StringBuilder sb = new StringBuilder();
            sb.append("Cannot invoke ");
            sb.append(str);
            sb.append(" on a background thread");
            throw new IllegalStateException(sb.toString());
        }
    }

    /**
     * Delivers only if the wrapper is marked active, should still be active, and has not seen this
     * version. For example, with version 3 and lastVersion 2, it records 3 and calls onChanged,
     * and a second call then does nothing. If the lifecycle fell below STARTED before its event
     * arrived, the wrapper is deactivated instead.
     */
    public final void considerNotify(NoStickyLiveData<T>.ObserverWrapper observerWrapper) {
        if (observerWrapper.active) {
            if (!observerWrapper.shouldBeActive()) {
                observerWrapper.activeStateChanged(false);
            } else if (observerWrapper.lastVersion < this.version) {
                observerWrapper.lastVersion = this.version;
                Observer<T> observer = observerWrapper.observer;
                observer.onChanged((T) data);
            }
        }
    }

    /**
     * A non-null wrapper notifies just that observer, and null notifies all of them. A call made
     * during a running dispatch, such as setValue inside onChanged, only marks the pass invalid,
     * so delivery never recurses.
     */
    public final void dispatchingValue(@Nullable NoStickyLiveData<T>.ObserverWrapper observerWrapper) {
        if (this.dispatchingValue) {
            this.dispatchInvalidated = true;
            return;
        }
        this.dispatchingValue = true;
        do {
            this.dispatchInvalidated = false;
            if (observerWrapper != null) {
                considerNotify(observerWrapper);
                // Cleared so that a restart after invalidation covers every observer.
                observerWrapper = null;
            } else {
                Iterator<Map.Entry<Observer<T>, NoStickyLiveData<T>.ObserverWrapper>> it = this.observers.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    considerNotify(it.next().getValue());
                    // A nested dispatch happened during onChanged, so this pass stops and the
                    // do-while starts over with the newest version.
                    if (this.dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (this.dispatchInvalidated);
        this.dispatchingValue = false;
    }

    public abstract class ObserverWrapper {
        public boolean active;
        public final Observer<T> observer;
        public int lastVersion;

        public void detachObserver() {
        }

        public boolean isAttachedTo(LifecycleOwner lifecycleOwner) {
            return false;
        }

        public ObserverWrapper(Observer<T> observer2, boolean z) {
            this.observer = observer2;
            // When sticky (z true), -1 makes any value already held (version 0 or more) arrive on
            // activation. Otherwise, starting at the current version, for example 4, means nothing
            // arrives until version 5.
            this.lastVersion = z ? -1 : NoStickyLiveData.this.version;
        }

        /**
         * Acts only on a real change. Becoming active dispatches to this wrapper alone, so it
         * catches up on a version missed while inactive.
         */
        public void activeStateChanged(boolean z) {
            if (z != this.active) {
                this.active = z;
                if (z) {
                    NoStickyLiveData.this.dispatchingValue(this);
                }
            }
        }

        public abstract boolean shouldBeActive();
    }

    /**
     * Registered on the owner's lifecycle, so each lifecycle event re-evaluates whether this
     * wrapper receives values.
     */
    @SuppressLint("RestrictedApi")
    public class LifecycleBoundObserver extends NoStickyLiveData<T>.ObserverWrapper implements GenericLifecycleObserver {
        @NonNull
        public final LifecycleOwner owner;

        @Override
        public void detachObserver() {
            this.owner.getLifecycle().removeObserver(this);
        }

        @Override
        public boolean isAttachedTo(LifecycleOwner lifecycleOwner) {
            return this.owner == lifecycleOwner;
        }

        public LifecycleBoundObserver(@NonNull LifecycleOwner lifecycleOwner, Observer<T> observer, boolean z) {
            super(observer, z);
            this.owner = lifecycleOwner;
        }

        @Override
        public boolean shouldBeActive() {
            return this.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
            // At DESTROYED the observer is removed from the map and this wrapper is unregistered
            // from the lifecycle.
            if (this.owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                NoStickyLiveData.this.removeObserver(this.observer);
            } else {
                activeStateChanged(shouldBeActive());
            }
        }
    }

    /**
     * Used by observeForever and only deactivated through removeObserver.
     */
    public class AlwaysActiveObserver extends NoStickyLiveData<T>.ObserverWrapper {
        public AlwaysActiveObserver(Observer<T> observer, boolean z) {
            super(observer, z);
        }

        @Override
        public boolean shouldBeActive() {
            return true;
        }
    }

    /**
     * Ignored once the owner is DESTROYED. Repeating the same owner is a no-op. A different owner
     * throws, and so does an observeForever wrapper, whose isAttachedTo is false.
     */
    @MainThread
    public void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<? super T> observer0, boolean z) {
        Observer<T> observer = (Observer<T>) observer0;
        if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            LifecycleBoundObserver observerWrapper = new LifecycleBoundObserver(lifecycleOwner, observer, z);
            ObserverWrapper observerWrapper2 = this.observers.get(observer);
            if (observerWrapper2 == null) {
                // put returns the previous mapping, so null here means this new wrapper was
                // stored.
                observerWrapper2 = this.observers.put(observer, observerWrapper);
            }
            if (observerWrapper2 == null || observerWrapper2.isAttachedTo(lifecycleOwner)) {
                if (observerWrapper2 == null) {
                    // Only a newly stored wrapper is added; the lifecycle then reports its current
                    // state, which activates it once the owner is STARTED.
                    lifecycleOwner.getLifecycle().addObserver(observerWrapper);
                }
                return;
            }
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
    }

    @MainThread
    public void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<? super T> observer) {
        // Non-sticky by default: the value held at subscription is not delivered.
        observe(lifecycleOwner, observer, false);
    }

    @MainThread
    public void observeForever(@NonNull Observer<? super T> observer0) {
        Observer<T> observer = (Observer<T>) observer0;
        ObserverWrapper observerWrapper = new AlwaysActiveObserver(observer, false);
        ObserverWrapper observerWrapper2 = this.observers.get(observer);
        if (observerWrapper2 == null) {
            observerWrapper2 = this.observers.put(observer, observerWrapper);
        }
        // Rejects an observer that is already lifecycle-bound and ignores a repeat
        // forever-registration.
        if (observerWrapper2 == null || !(observerWrapper2 instanceof LifecycleBoundObserver)) {
            if (observerWrapper2 == null) {
                // Activation dispatches at once, but lastVersion equals version, so only the next
                // value reaches it.
                observerWrapper.activeStateChanged(true);
                return;
            }
            return;
        }
        throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
    }

    @MainThread
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // An unknown observer is ignored, and deactivating never dispatches.
        assertMainThread("removeObserver");
        ObserverWrapper observerWrapper = this.observers.remove(observer);
        if (observerWrapper != null) {
            observerWrapper.detachObserver();
            observerWrapper.activeStateChanged(false);
        }
    }

    /**
     * No main-thread check: version and data change immediately, and delivery is left to a
     * DispatchInvalidated task on the main handler. Several posts before it runs each bump the
     * version.
     */
    public void postValue(T t) {
        this.version++;
        this.data = t;
        this.handler.post(new DispatchInvalidated(this));
    }

    @MainThread
    public void setValue(T t) {
        assertMainThread("setValue");
        this.version++;
        this.data = t;
        // Main thread only; notifies every observer synchronously before returning.
        dispatchingValue(null);
    }

    @Nullable
    public T getValue() {
        Object t = this.data;
        if (t != NOT_SET) {
            return (T) t;
        }
        return null;
    }
}
