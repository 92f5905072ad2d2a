/*
 * Shows one category's products in a two-column grid built in code, and reports the list's total
 * vertical scroll to an optional listener. onCreateView builds the RecyclerView with an empty
 * ProductAdapter; onViewCreated then observes ShopServiceViewModel's productLiveData through
 * ObraTraChildObserver and points it at a ProductListRequest for the categoryId argument. The
 * observer and the span lookup both receive this fragment and reach the adapter through
 * getAdapter.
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
import com.garvefen.healthmgr.obratra.bean.ProductBean;
import com.garvefen.healthmgr.obratra.vm.ShopServiceViewModel;

import java.util.ArrayList;
import java.util.List;

import app.obratra.observer.ChildSpanSizeLookup;
import app.obratra.observer.ObraTraChildObserver;
import app.shop.request.ProductListRequest;

/**
 * One shop category page: the category's modules (new/api/shop/moduleList/{categoryId}) as rows of a
 * two-column grid; reports how far the list has scrolled.
 */
public final class ObraTraChildFragment extends Fragment {
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    /**
     * The no-arg constructor, which the framework uses when it re-creates a fragment, leaves this
     * null, and scrolling is then only counted.
     */
    public final OnScrollListener scrollListener;
    public final List<ProductBean> productList = new ArrayList<>();
    private ProductAdapter adapter;
    /**
     * Running sum of every dy, never reset when the view is rebuilt; scrolling down 30 and then up
     * 10 reports 30 and then 20.
     */
    private int scrollY;

    public ObraTraChildFragment() {
        this.scrollListener = null;
    }

    public ObraTraChildFragment(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        adapter = new ProductAdapter(new ArrayList<>());
        adapter.setGridSpanSizeLookup(new ChildSpanSizeLookup(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scrollY += dy;
                if (scrollListener != null) {
                    scrollListener.onScroll(scrollY);
                }
            }
        });
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ShopServiceViewModel viewModel = FragmentExtKt.getVM(this, ShopServiceViewModel.class);
        // The observer is tied to the view lifecycle, so it stops receiving when the view is
        // destroyed.
        viewModel.productLiveData.observe(getViewLifecycleOwner(), new ObraTraChildObserver(this));
        // requireArguments throws when no arguments were set, and getInt gives 0 when categoryId
        // is missing.
        viewModel.productLiveData.setSource(new ProductListRequest(viewModel.getRepository(), requireArguments().getInt("categoryId")).result);
    }

    public final ProductAdapter getAdapter() {
        return adapter;
    }
}
