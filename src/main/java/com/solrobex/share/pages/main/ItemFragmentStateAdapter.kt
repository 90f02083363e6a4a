/*
 * Feeds ViewPager2 one ItemFragment per entry of SayingModel's shared homeList, reading the list
 * on every call instead of keeping a copy. Loading earlier or later dates goes through
 * SayingModel. When something was added, the matching insert notification is posted on the given
 * view.
 */
package com.solrobex.share.pages.main

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solrobex.share.entitys.SayingItem
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.UserModel

class ItemFragmentStateAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val TAG = "ItemFragmentStateAdapter"
    override fun createFragment(position: Int): Fragment {

        val list = SayingModel.getInstance().homeList;
        val fragment = ItemFragment()
        fragment.item = list[position]
        Log.d(TAG, "创建ItemFragment")
        return fragment
    }

    override fun getItemCount(): Int {
        return SayingModel.getInstance().homeList.size
    }

    /**
     * Hashing login state, style, item id and like flag means a change in any of them yields a new
     * id, so the pager replaces the old fragment. For example, logged in, STYLE_1, id 7 and liked
     * give the key "1_STYLE_1_7_1".
     */
    override fun getItemId(position: Int): Long {
        //根据登录状态，样式，数据内容，是否收藏判断
        val userModel = UserModel.getInstance()
        val item = SayingModel.getInstance().homeList[position]
        val isUserLogined = if(userModel.isLogined) 1 else 0
        val styleCode = userModel.styleCode
        val like = if(item.like == true) 1 else 0
        val itemKey = "${isUserLogined}_${styleCode}_${item.id}_${like}"
        return itemKey.hashCode().toLong()
    }

    /**
     * Rebuilds every current id to check membership, a linear scan over homeList.
     */
    override fun containsItem(itemId: Long): Boolean {
        for (index in SayingModel.getInstance().homeList.indices){
            if (getItemId(index) == itemId){
                return true
            }
        }
        return false
    }

    fun getItem(idx:Int):SayingItem?{
        val list = SayingModel.getInstance().homeList;
        // Indexes at or past the end give null.
        return if (idx < list.size) list[idx] else null
    }

    /**
     * Only reloads the data; notifying the adapter is left to cb.
     */
    fun refresh(cb:()->Unit){
        SayingModel.getInstance().refreshByDate {
            Log.d(TAG, "刷新notifyDataSetChanged")
            cb()
        }
    }

    fun onNextDate(view:View, cb: (insert:Boolean) -> Unit){
        SayingModel.getInstance().loadNextDate { it ->
            if (it){
                Log.d(TAG, "刷新，插入最前")
                view.post {
                    // Next-date data goes to the front of the list, so position 0 is reported as
                    // inserted.
                    notifyItemInserted(0)
                }
            }
            cb(it)
        }
    }

    fun onPreDate(view:View, cb: (insert:Boolean) -> Unit){
        SayingModel.getInstance().loadPreDate {
            if (it){
                val list = SayingModel.getInstance().homeList
                Log.d(TAG, "刷新，插入最后")
                view.post {
                    notifyItemInserted(list.size - 1)
                }
            }
            cb(it)
        }
    }
}
