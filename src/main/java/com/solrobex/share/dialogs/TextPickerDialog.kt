/*
 * Shows a bottom-sheet wheel picker with a single column built from list. The second and third
 * wheels are hidden, and the second-level loader supplies nothing. If selected equals an element,
 * the wheel starts on it. OK sends callback code 1 with the first wheel's selected item, while
 * cancel dismisses without calling back.
 */
package com.solrobex.share.dialogs

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.solrobex.share.R
import com.solrobex.share.databinding.DialogTextPickerBinding
import com.zyyoona7.picker.listener.OnDoubleLoadDataListener
import com.zyyoona7.wheel.WheelView

class TextPickerDialog(
    context: Context,
     val list: List<Any>,
    val selected: String? = null
) : BaseDialog(context, null, dimAmount = 0.5f, gravity = Gravity.BOTTOM) {

    private val binding: DialogTextPickerBinding by lazy {
        DialogTextPickerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setWindowAnimations(R.style.MoveToDialogAnimation)

        // Only the first linkage level is used, so the other two wheels are hidden.
        binding.pickerView.linkage2WheelView.visibility = View.GONE
        binding.pickerView.linkage3WheelView.visibility = View.GONE
        binding.pickerView.setData(list, DefaultDoubleLoadDataListener())
        if (list.isNotEmpty()) {
            selected?.let {
                if (selected.isNotEmpty()) {
                    // indexOf compares with equals, so only an equal String element matches. With
                    // ["A","B","C"] and "B", idx is 1 and the wheel starts there. With no match,
                    // the default position stays.
                    val idx = list.indexOf(selected)
                    if (idx > -1) {
                        binding.pickerView.setSelectedPosition(idx, 0)
                    }
                }
            }
        }
        binding.textCancel.setOnClickListener { dismiss() }
        binding.textOk.setOnClickListener {
            callback?.invoke(
                1,
                binding.pickerView.linkage1SelectedItem
            )
            dismiss()
        }
    }

    /**
     * Returns an empty list for every first-level item, so the hidden second wheel gets no data.
     */
    class DefaultDoubleLoadDataListener : OnDoubleLoadDataListener {
        override fun onLoadData2(linkage1Wv: WheelView): List<Any> {
            return emptyList()
        }
    }
}
