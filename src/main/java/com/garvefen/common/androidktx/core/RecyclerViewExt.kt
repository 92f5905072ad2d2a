/*
 * Chainable RecyclerView helpers: pick a layout manager, add a divider, bind a list to a
 * single-layout EasyAdapter, then add headers, footers and click handling on top of it. Footers
 * wrap the list adapter in a ConcatAdapter, so the later helpers find it through listAdapter
 * whether or not it is wrapped. Helpers that need the list adapter do nothing when bindData has
 * not run.
 */
package com.garvefen.common.androidktx.core

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

/** Line of size px in color between items (replacing the first decoration when isReplace). */
fun RecyclerView.divider(color: Int = Color.parseColor("#DEDEDE"), size: Int = 1, isReplace: Boolean = true): RecyclerView {
    // GridLayoutManager extends LinearLayoutManager, so grids report their orientation too; a
    // staggered or missing manager falls back to vertical.
    val orientation = (layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
    val decoration = DividerItemDecoration(context, orientation)
    decoration.setDrawable(GradientDrawable().apply {
        setColor(color)
        // DividerItemDecoration uses the drawable's size as the line thickness, so size 1 draws a
        // 1 px line.
        setSize(size, size)
    })
    // With isReplace, calling divider twice still leaves a single divider.
    if (isReplace && itemDecorationCount > 0) removeItemDecorationAt(0)
    addItemDecoration(decoration)
    return this
}

private fun RecyclerView.layout(orientation: Int, spanCount: Int, isStaggered: Boolean): RecyclerView {
    // Staggered wins over span count; otherwise a span of 0 gives a list, and vertical(3), for
    // example, gives a three-column grid.
    layoutManager = when {
        isStaggered -> StaggeredGridLayoutManager(spanCount, orientation)
        spanCount != 0 -> GridLayoutManager(context, spanCount, orientation, false)
        else -> LinearLayoutManager(context, orientation, false)
    }
    return this
}

fun RecyclerView.vertical(spanCount: Int = 0, isStaggered: Boolean = false) = layout(RecyclerView.VERTICAL, spanCount, isStaggered)

fun RecyclerView.horizontal(spanCount: Int = 0, isStaggered: Boolean = false) = layout(RecyclerView.HORIZONTAL, spanCount, isStaggered)

/** Shows data with one row layout; bindFn fills each row. */
fun <T> RecyclerView.bindData(data: List<T>, layoutId: Int, bindFn: (holder: ViewHolder, t: T, position: Int) -> Unit): RecyclerView {
    // The adapter keeps the given list; updateData later replaces it.
    adapter = object : EasyAdapter<T>(data, layoutId) {
        override fun bind(holder: ViewHolder, t: T, position: Int) = bindFn(holder, t, position)
    }
    return this
}

/** The bindData adapter, also when a footer wraps it. */
@Suppress("UNCHECKED_CAST")
private val RecyclerView.listAdapter: MultiItemTypeAdapter<Any?>?
    get() = when (val a = adapter) {
        is MultiItemTypeAdapter<*> -> a
        is ConcatAdapter -> a.adapters.firstOrNull { it is MultiItemTypeAdapter<*> }
        else -> null
    } as MultiItemTypeAdapter<Any?>?

fun <T> RecyclerView.updateData(data: List<T>) {
    listAdapter?.apply {
        // The whole list is swapped and every row is redrawn; without a bindData adapter nothing
        // happens.
        setData(data as List<Any?>)
        notifyDataSetChanged()
    }
}

/** Call after bindData. */
fun RecyclerView.addHeader(headerView: View): RecyclerView {
    listAdapter?.apply {
        // Header rows come from the list adapter itself, not from the ConcatAdapter.
        addHeaderView(headerView)
        notifyDataSetChanged()
    }
    return this
}

/** Call after bindData: the view is shown after the last item. */
fun RecyclerView.addFooter(footerView: View): RecyclerView {
    // Default params span the full width; a view that already has params keeps them.
    if (footerView.layoutParams == null) footerView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val footer = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // A view can have only one parent, so the footer is detached before a new holder takes it
        // again.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            (footerView.parent as? ViewGroup)?.removeView(footerView)
            return object : RecyclerView.ViewHolder(footerView) {}
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        // Always one row, always the same view.
        override fun getItemCount() = 1
    }
    val current = adapter
    // A second footer joins the existing ConcatAdapter, giving for example the list plus two
    // footers; with no adapter set, the footer is dropped.
    if (current is ConcatAdapter) current.addAdapter(footer) else if (current != null) adapter = ConcatAdapter(current, footer)
    return this
}

/** Call after bindData: listener gets the list, the clicked row and its index in the list. */
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.itemClick(listener: (data: List<T>, holder: RecyclerView.ViewHolder, position: Int) -> Unit): RecyclerView {
    // Without a list adapter the listener is never set.
    val list = listAdapter ?: return this
    list.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
        // The list is read at click time, so it reflects the latest updateData.
        override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = listener(list.data as List<T>, holder, position)
        // Long clicks are not consumed.
        override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = false
    })
    return this
}

fun RecyclerView.smoothScrollToEnd() {
    // When a ConcatAdapter is set, the count includes footer rows, so the scroll ends on the last
    // footer.
    val count = adapter?.itemCount ?: 0
    // An empty or missing adapter does nothing.
    if (count > 0) smoothScrollToPosition(count - 1)
}
