/*
 * Calls refreshData on the parent fragment for every emitted value and ignores the value, so the
 * observed source works purely as a refresh signal.
 */
package app.obratra.observer;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.obratra.fragment.ObraTraFragment;

public final class ObraTraRefreshObserver implements Observer<Object> {
    public final ObraTraFragment fragment;

    public ObraTraRefreshObserver(ObraTraFragment obraTraFragment) {
        this.fragment = obraTraFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        ObraTraFragment obraTraFragment = this.fragment;
        obraTraFragment.refreshData();
    }
}
