/*
 * ViewModel base that keeps a list in StateLiveData and sets it to an empty ArrayList when
 * constructed, so it starts empty rather than null.
 */
package com.garvefen.common.base;

import androidx.lifecycle.ViewModel;

import com.garvefen.common.androidktx.livedata.StateLiveData;

import java.util.ArrayList;

public abstract class ListVM<T> extends ViewModel {
    public StateLiveData<ArrayList<T>> items = new StateLiveData<>();

    public ListVM() {
        this.items.setValue(new ArrayList<>());
    }
}
