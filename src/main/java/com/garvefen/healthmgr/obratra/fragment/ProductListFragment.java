/*
 * Shows one category's products in a two-column grid whose items choose their own width.
 * onCreateView builds the list and an empty adapter in code; onViewCreated then attaches
 * ProductListObserver and starts a ProductListRequest for the categoryId argument, whose result
 * the observer handles through getAdapter.
 */
package com.garvefen.healthmgr.obratra.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.FragmentExtKt;
import com.garvefen.healthmgr.obratra.adapter.ProductAdapter;
import com.garvefen.healthmgr.obratra.vm.ShopServiceViewModel;

import java.util.ArrayList;

import app.obratra.observer.ProductListObserver;
import app.shop.request.ProductListRequest;

/**
 * The products of one category (argument "categoryId") in a two-column grid; isLoading is set while
 * a request runs.
 */
public final class ProductListFragment extends Fragment {
    public boolean isLoading;
    private ProductAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        // The grid has two columns, so an item whose getSpanSize is 2 fills a row and one whose
        // span is 1 takes half of it.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        adapter = new ProductAdapter(new ArrayList<>());
        // The lookup reads the adapter's current data at that position, so every item must report
        // a span of 1 or 2 to fit the two-column grid.
        adapter.setGridSpanSizeLookup((layoutManager, viewType, position) -> adapter.getData().get(position).getSpanSize());
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ShopServiceViewModel viewModel = FragmentExtKt.getVM(this, ShopServiceViewModel.class);
        viewModel.productLiveData.observe(getViewLifecycleOwner(), new ProductListObserver(this));
        // requireArguments throws when the fragment was created without arguments, and a bundle
        // without the categoryId key reads as 0.
        viewModel.productLiveData.setSource(new ProductListRequest(viewModel.getRepository(), requireArguments().getInt("categoryId")).result);
    }

    public final ProductAdapter getAdapter() {
        return adapter;
    }
}
