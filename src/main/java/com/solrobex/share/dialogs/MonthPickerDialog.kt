/*
 * Slides up a month picker anchored to the bottom of the screen. It takes its allowed range from
 * SayingModel's date range. Confirm passes the selected Date to the callback with code 1, while
 * cancel closes the dialog without calling back.
 */
package com.solrobex.share.dialogs

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.solrobex.share.R
import com.solrobex.share.databinding.DialogMonthPickerBinding
import com.solrobex.share.models.SayingModel
import com.solrobex.share.utils.DateUtil
import java.util.Date

class MonthPickerDialog(context: Context) : BaseDialog(context,
    null, 0.5f, Gravity.BOTTOM) {

    private val binding: DialogMonthPickerBinding by lazy {
        DialogMonthPickerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setWindowAnimations(R.style.MoveToDialogAnimation)

        // The range is applied only when both ends are non-blank and DateUtil parses both of them.
        // Otherwise the picker keeps its range as it was and today is not selected.
        SayingModel.getInstance().fetchDateRange(false) { succ, model, error ->
            val minDate = model?.minDate
            val maxDate = model?.maxDate
            if (minDate != null && minDate.isNotBlank() && maxDate != null && maxDate.isNotBlank()) {
                val minDateObj = DateUtil.getDate(minDate)
                val maxDateObj = DateUtil.getDate(maxDate)
                if (minDateObj != null && maxDateObj != null) {
                    binding.pickerView.setDateRange(minDateObj,maxDateObj)
                    binding.pickerView.setSelectedDate(Date())
                }
            }
        }

        binding.textCancel.setOnClickListener {
            dismiss()
        }

        binding.textOk.setOnClickListener {
            // The callback runs before dismiss, while the picker still holds the selection.
            callback?.let { it(1,binding.pickerView.getSelectedDate()) }
            dismiss()
        }
    }

}
