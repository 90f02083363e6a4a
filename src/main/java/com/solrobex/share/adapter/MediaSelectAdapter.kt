/*
 * Adapter for a grid of chosen media followed by one trailing empty slot. Slots for real items
 * show the cover and, for videos, a play mark; the extra slot shows no cover. Each delete button's
 * tag holds its position, and a click passes that position to onDeleteEvent.
 */
package com.solrobex.share.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.solrobex.share.entitys.MediaItem
import com.luck.picture.lib.utils.DensityUtil
import com.solrobex.share.widget.MediaSelectHolderView
import kotlin.math.min

class MediaSelectAdapter(val context: Context):BaseAdapter(),View.OnClickListener {

    var onDeleteEvent:((Int?)->Unit)? = null
    var maxCount:Int = 9

    /**
     * Assigning a new list refreshes the view. Changing the current list in place does not.
     */
    var datas:ArrayList<MediaItem> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        // One extra slot is added, capped at maxCount. For example, 3 items with maxCount 9 give 4
        // slots, and 9 items give 9 slots with no extra slot.
        return min(datas.size + 1,maxCount)
    }

    /**
     * This throws for the extra slot's position, so it may only be called for positions below
     * datas.size.
     */
    override fun getItem(position: Int): Any {
        return datas[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        // A recycled view is reused. The click listener is attached only when a holder is created,
        // since this adapter handles every delete click.
        var holderView = view as? MediaSelectHolderView
        if (holderView == null){
            holderView = MediaSelectHolderView(context, null)
            holderView.setItemSize(DensityUtil.dip2px(context,80f))
            holderView.binding.btnDel.setOnClickListener(this)
        }
        if (position < datas.size){
            val item = this.getItem(position) as MediaItem
            holderView.setCover(item.path)
            holderView.setShowPlay(item.type == MediaItem.MediaType.Video)
        }else{
            holderView.setCover(null)
            holderView.setShowPlay(false)
        }
        // The tag is rewritten on every bind, so a recycled view reports its current position.
        holderView.binding.btnDel.tag = position
        return holderView
    }

    override fun onClick(v: View?) {
        // The handler receives null if the tag is not an Int.
        onDeleteEvent?.let { it(v?.tag as? Int)}
    }
} // class MediaSelectAdapter
