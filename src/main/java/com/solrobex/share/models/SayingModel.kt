/*
 * Keeps a day-by-day list of saying items, fetched from the API one date at a time and mirrored
 * into MMKV. homeList runs newest first: loadNextDate inserts the day after the first item at
 * index 0, and loadPreDate appends the day before the last item. refreshByDate clears the list and
 * chains two older loads before one newer load. List changes run in callbacks that RequestModel
 * posts to the main thread.
 */
package com.solrobex.share.models

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.solrobex.share.entitys.DateRange
import com.solrobex.share.entitys.Respond
import com.solrobex.share.entitys.SayingItem
import com.solrobex.share.utils.DateUtil
import com.solrobex.share.utils.ResCallBack
import java.util.Calendar
import java.util.Date

class SayingModel : RequestModel() {
    companion object {
        val instance: SayingModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SayingModel()
        }
        /**
         * Renamed for the JVM as instanceOf, since the instance property already produces a
         * getInstance getter.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * Set just before a fetchData request and cleared only after its callback has run on the main
     * thread.
     */
    var isLoading = false

    var viewPager: ViewPager2? = null

    /**
     * 是否有之后的日期可选的标识
     */
    var hadNextDate = true

    /**
     * 是否有之前的日期可选的标识
     */
    var hadPreDate = true

    // 已加载的列表
    val homeList = ArrayList<SayingItem>()

    var curDate = Date()

    // 缓存
    private val cache: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    val currentItem: SayingItem?
        get() {
            // Falls back to index 0 without a pager; returns null while the list is shorter than
            // the index, e.g. during a refresh.
            val curIndex = viewPager?.currentItem ?: 0
            return if (homeList.size > curIndex) {
                homeList[curIndex]
            } else null
        }

    fun cleanCache() {
        // Clears every key in the default MMKV instance, not only saying entries.
        cache.clearAll()
    }

    private fun getDateStr(date: Date): String = DateUtil.getFormatStr(date, "yyyy-MM-dd")

    fun getDateOffset(date: Date, offset: Int): Date {
        return Calendar.getInstance().run {
            time = date
            // Calendar rolls over month ends, e.g. offset -1 from the first of a month gives the
            // previous month's last day.
            add(Calendar.DATE, offset)
            time
        }
    }

    /**
     * Day before the oldest loaded item; an empty list or a blank or unparseable publishTime falls
     * back to curDate.
     */
    private fun getPreDate() = if (homeList.isNotEmpty()) {
        homeList.last().publishTime.let {
            if (!it.isNullOrBlank()) {
                DateUtil.getDate(it, "yyyy-MM-dd")?.let { d ->
                    getDateOffset(d, -1)
                } ?: curDate
            } else curDate
        }
    } else curDate

    /**
     * Day after the newest item, which sits at index 0.
     */
    private fun getNextDate() =
        if (homeList.isNotEmpty()) homeList.first().publishTime.let {
            if (!it.isNullOrBlank()) {
                DateUtil.getDate(it, "yyyy-MM-dd")?.let { d ->
                    getDateOffset(d, 1)
                } ?: curDate
            } else curDate
        } else curDate

    fun fetchData(
        loading: Boolean,
        date: String,
        searchType: Int,
        cb: (Boolean, data: SayingItem?, err: Error?) -> Unit
    ) {
        Log.d("MainActivity", "请求：$date")

        // 先拿缓存
        cache.decodeString(date)

        isLoading = true

        request(
            "content/notcheck",
            "GET",
            // params
            mapOf(
                "date" to date,
                "searchType" to searchType
            ),
            // headers
            headers = null,
            // callback
            callback = object : ResCallBack<Respond<SayingItem>>() {
                override fun onComplete(succ: Boolean, data: Respond<SayingItem>?, err: Error?) {
                    Log.d("MainActivity", "请求：${date}: $data")
                    val item = data?.data
                    // 设置缓存，注意缓存的 key 是返回来的日期，不是传入的日期
                    item?.getDayStr()?.let {
                        if (it.isNotBlank()) {
                            Log.d("MainActivity", "存储$it")
                            // Only non-blank day strings are stored, as JSON of the item;
                            // updateLike later rewrites this same entry.
                            cache.encode(it, Gson().toJson(item))
                        }
                    }
                    cb(succ, item, err)
                    isLoading = false
                }
            },
            // authentication
            authentication = true,
            // loading
            loading = loading
        )
    }

    fun loadNextDate(cb: (Boolean) -> Unit) {
        // searchType 2 is sent for newer dates and 1 for older ones.
        fetchData(false, getDateStr(getNextDate()), 2) { succ, data, err ->
            if (data != null) {
                homeList.add(0, data)
                cb(true)
            } else {
                // Any null item, including one from a failed request, marks that no newer date is
                // left.
                hadNextDate = false
                cb(false)
            }
        }
    }

    fun loadPreDate(cb: (Boolean) -> Unit) {
        fetchData(false, getDateStr(getPreDate()), 1) { succ, data, err ->
            if (data != null) {
                homeList.add(data)
                cb(true)
            } else {
                hadPreDate = false
                cb(false)
            }
        }
    }

    /**
     * Chains older loads. With count 2, a success starts the count-1 load and then reports (2,
     * true); that load later reports (1, result). A failure reports (count, false) and stops;
     * count 0 or less does nothing.
     */
    private fun loadPreDateCount(count: Int, cb: (Int, Boolean) -> Unit) {
        if (count <= 0) return
        loadPreDate {
            if (it) {
                loadPreDateCount(count - 1, cb)
            }
            cb(count, it)
        }
    }

    fun refreshByDate(cb: () -> Unit) {
        hadNextDate = true
        hadPreDate = true
        homeList.clear()

        // loadNextDate runs exactly once, after the second older load or after the first failure.
        // With an empty list the first load asks for curDate itself.
        loadPreDateCount(2) { c, succ ->
            if (c == 1 || !succ) loadNextDate { cb() }
        }
    }

    fun updateLike(id: String, like: Boolean) {
        // Only the first item with a matching id is changed, then the loop breaks.
        for (item in homeList) {
            if (item.id == id) {
                Log.d("MainActivity", "更新喜欢, $id, $like")
                item.like = like

                // 再更新缓存中的
                try {
                    // The cached JSON is decoded, changed and re-encoded; any exception is
                    // ignored.
                    item.getDayStr()?.let { day ->
                        cache.decodeString(day)?.let { oldStr ->
                            val oldObj: SayingItem? =
                                Gson().fromJson(oldStr, SayingItem::class.java)
                            oldObj?.let { obj ->
                                obj.like = like
                                cache.encode(day, Gson().toJson(obj))
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                break
            }
        }
    }

    fun fetchMonthData(
        loading: Boolean,
        month: String,
        cb: (Boolean, data: ArrayList<String>?, err: Error?) -> Unit
    ) {
        request(
            "content/notcheck/month",
            "GET",
            // params
            mapOf(
                "month" to month
            ),
            // headers
            headers = null,
            // callback
            callback = object : ResCallBack<Respond<ArrayList<String>>>() {
                override fun onComplete(
                    succ: Boolean,
                    data: Respond<ArrayList<String>>?,
                    err: Error?
                ) {
                    // Passes data?.data straight through, without caching or touching isLoading.
                    cb(succ, data?.data, err)
                }
            },
            // authentication
            authentication = true,
            // loading
            loading = loading
        )
    }

    fun fetchDateRange(
        loading: Boolean,
        cb: (Boolean, data: DateRange?, err: Error?) -> Unit
    ) {
        request(
            "content/notcheck/monthRange",
            "GET",
            // params
            null,
            // headers
            headers = null,
            // callback
            callback = object : ResCallBack<Respond<DateRange>>() {
                override fun onComplete(succ: Boolean, data: Respond<DateRange>?, err: Error?) {
                    // Sends no params; same pass-through as fetchMonthData.
                    cb(succ, data?.data, err)
                }
            },
            // authentication
            authentication = true,
            // loading
            loading = loading
        )
    }
}
