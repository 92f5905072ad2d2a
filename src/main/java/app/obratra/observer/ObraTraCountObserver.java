/*
 * Calls refreshData on the parent fragment each time the observed count changes; the value is
 * never read, so any emission, including null, triggers a refresh.
 */
package app.obratra.observer;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.obratra.fragment.ObraTraFragment;

public final class ObraTraCountObserver implements Observer<Integer> {
    public final ObraTraFragment fragment;

    public ObraTraCountObserver(ObraTraFragment obraTraFragment) {
        this.fragment = obraTraFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Integer num) {
        ObraTraFragment obraTraFragment = this.fragment;
        Integer num2 = num;
        obraTraFragment.refreshData();
    }
}
