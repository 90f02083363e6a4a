/*
 * A bottom-anchored dialog pages month by month through a ViewPager2 and shows the month on screen
 * in a header text. It binds the adapter, keeps the header in step with page changes and opens a
 * MonthPickerDialog to jump to a chosen month. It then fetches the available date range, refreshes
 * the adapter with it and, 200 ms later, jumps to curDate. jumpTo depends on pageAdapter.from and
 * pageAdapter.end, so it is only meaningful after refresh has run.
 */
package com.solrobex.share.dialogs.datefilt

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.solrobex.share.R
import com.solrobex.share.databinding.DialogDateFiltBinding
import com.solrobex.share.dialogs.BaseDialog
import com.solrobex.share.dialogs.MonthPickerDialog
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.utils.DateUtil
import java.util.Calendar
import java.util.Date

class DateFiltDialog (context: Context): BaseDialog(context, null, 0.5f, Gravity.BOTTOM) {
    private val binding: DialogDateFiltBinding by lazy { DialogDateFiltBinding.inflate(layoutInflater) }
    /**
     * Every date the adapter reports is forwarded as callback type 1; if callback is null nothing
     * happens.
     */
    private val pageAdapter: ViewPageAdapter by lazy { ViewPageAdapter(context) { date ->
        callback?.invoke(1, date)
    } }
    /**
     * Set once to the current time and not reassigned here; the local val in onPageSelected
     * shadows it, so page changes leave this field unchanged.
     */
    private var curDate = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        window?.setWindowAnimations(R.style.MoveToDialogAnimation)

        binding.viewPager.adapter = pageAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val curDate = pageAdapter.getCurrentDate(position)
                updateDateText(curDate)
            }
        })
        binding.cancelBtn.setOnClickListener { dismiss() }

        binding.dateView.setOnClickListener {
            // Only type 1 with a Date payload is handled: the header is set first, then the pager
            // jumps without animation.
            val picker = MonthPickerDialog(context).setCallBack { type, data ->
                if (type == 1) {
                    (data as? Date)?.run {
                        updateDateText(this)
                        jumpTo(this, false)
                    }
                }
            }
            picker.show()
        }
        // The lock icon is visible only for non-VIP users.
        binding.lockIcon.isVisible = !UserModel.getInstance().isVip
        fetchData()
    }

    private fun fetchData(){
        // success and error are ignored; nothing happens unless both bounds are non-blank and both
        // parse to dates.
        SayingModel.getInstance().fetchDateRange(false){
                success, info, error ->
            val minDate = info?.minDate
            val maxDate = info?.maxDate
            if (!minDate.isNullOrBlank() && !maxDate.isNullOrBlank()){
                val minDateObj = DateUtil.getDate(minDate)
                val maxDateObj = DateUtil.getDate(maxDate)
                Log.d("ViewPageAdapter", "minDate:$minDate maxDate:$maxDate")
                if (minDateObj != null && maxDateObj != null){
                    val totalMonths = DateUtil.getMonthDiff(minDateObj, maxDateObj)
                    pageAdapter.refresh(totalMonths, minDateObj, maxDateObj)
                    // The jump is posted to the main looper 200 ms later instead of running
                    // inline.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        jumpTo(curDate, false)
                    }, 200)

                }
            }
        }

    }

    /**
     * Steps a month at a time from pageAdapter.from and compares only year and month. For example,
     * from 2023-11 and target 2024-02, the loop goes through 2023-12, 2024-01 and 2024-02, giving
     * index 3. A target before from gives 0, and the loop never passes end.
     */
    internal fun jumpTo(date: Date, smooth: Boolean) {
        val instance  = Calendar.getInstance()
        instance.time = date

        // Count months from the adapter's start until the target month is reached
        val loopInstance = Calendar.getInstance()
        loopInstance.time = pageAdapter.from
        var index = 0
        while (loopInstance.time.before(pageAdapter.end)
            && (instance[Calendar.YEAR] > loopInstance[Calendar.YEAR]
            || (instance[Calendar.YEAR] == loopInstance[Calendar.YEAR]
            && instance[Calendar.MONTH] > loopInstance[Calendar.MONTH]))){
            loopInstance.add(Calendar.MONTH, 1)
            index ++
        }
        // setCurrentItem fires onPageSelected, which sets the header again from the adapter's date
        // for that page.
        if (index != binding.viewPager.currentItem) {
            updateDateText(date)
            binding.viewPager.setCurrentItem(index, smooth)
        }
    }

    internal fun updateDateText(date: Date) {
        binding.dateText.text = DateUtil.getFormatStr(date, "yyyy年M月")
    }
}
