/*
 * Stand-in for WheelPicker (com.zyyoona7.picker.listener.OnDoubleLoadDataListener): not served.
 * Supplies the second wheel's items for the item chosen in the first wheel.
 */
package com.zyyoona7.picker.listener;

import com.zyyoona7.wheel.WheelView;

import java.util.List;

public interface OnDoubleLoadDataListener {
    List<?> onLoadData2(WheelView linkage1Wv);
}
