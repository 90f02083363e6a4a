/*
 * Pages months in a RecyclerView, each page a grid of days whose clicks pass a Date to the
 * adapter's callback. refresh sets the page count and start date, then rebinds every page. On
 * binding, the holder's grid adapter is given the date derived from the position. The callback is
 * handed to each holder only when the holder is created, so replacing it later reaches only
 * holders made afterwards.
 */
package com.solrobex.share.dialogs.datefilt

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.solrobex.share.R
import com.solrobex.share.utils.DateUtil
import java.util.Date

/**
 * Each page is one month counted from `from`; `count` sets the page count and every holder is
 * filled with its month when it is bound.
 */
class ViewPageAdapter(val context: Context, var callback: ((Date) -> Unit)? = null) :
    RecyclerView.Adapter<ViewPageAdapter.ViewHolder>() {

    /**
     * Returned by getItemCount. It stays 0, so no pages show, until refresh is called.
     */
    var count = 0

    var from : Date = Date()
    var end: Date = Date()

    init {
        // Ids come from getItemId, which returns the position, so page 3 always has id 3.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calendar_month, parent, false)
        Log.d("ViewPageAdapter", "onCreateViewHolder")
        return ViewHolder(v, callback)
    }

    /**
     * Fills the holder with its position's month, so a refresh with a new `from` reaches the
     * holders already made.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("ViewPageAdapter", "onBindViewHolder:$position")
        holder.refreshData(getCurrentDate(position))
    }

    override fun getItemCount(): Int = count

    fun refresh(count: Int, from: Date, end: Date) {
        this.count = count
        this.from = from
        this.end = end
        // Every page is rebound, because each position's date depends on `from`.
        notifyDataSetChanged()
    }

    fun getCurrentDate(position: Int): Date {
        // The position is passed straight through as the month offset from `from`.
        return DateUtil.dateAddMonthWithDays(from, position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // page index.
        return position
    }

    class ViewHolder(
        itemView: View,
        val cb: ((Date) -> Unit)? = null
    ) : RecyclerView.ViewHolder(itemView) {
        var adapter : GridViewAdapter? = null
        var gridView : GridView? = null

        init {
            adapter = GridViewAdapter(itemView.context) {
                Log.d("ViewPageAdapter", "OnItemClickListener: $it")
                // A click reaches cb only when the grid adapter yields a date for that index. A
                // null result is dropped silently.
                adapter?.getExistDateByIdx(it)?.let { date ->
                    cb?.invoke(date)
                }
            }
            gridView = itemView.findViewById(R.id.grid_view)
            // The grid adapter is made once per holder and kept, and refreshData only feeds it a
            // new date.
            gridView?.adapter = adapter
        }
        fun refreshData(date: Date) {
            adapter?.refreshData(date)
        }
    }
}
