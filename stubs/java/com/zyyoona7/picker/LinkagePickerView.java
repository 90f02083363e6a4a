/*
 * Stand-in for WheelPicker (com.zyyoona7.picker.LinkagePickerView): not served. Three wheels side
 * by side; the second wheel's items are reloaded through the listener whenever the first wheel's
 * choice changes.
 */
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zyyoona7.picker.listener.OnDoubleLoadDataListener;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class LinkagePickerView extends LinearLayout {
    private final WheelView linkage1WheelView;
    private final WheelView linkage2WheelView;
    private final WheelView linkage3WheelView;
    private OnDoubleLoadDataListener loadDataListener;

    public LinkagePickerView(Context context) {
        this(context, null);
    }

    public LinkagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        linkage1WheelView = addWheel(context);
        linkage2WheelView = addWheel(context);
        linkage3WheelView = addWheel(context);
        linkage1WheelView.setOnItemSelectedListener((wheelView, data, position) -> reloadLinkage2());
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public WheelView getLinkage1WheelView() {
        return linkage1WheelView;
    }

    public WheelView getLinkage2WheelView() {
        return linkage2WheelView;
    }

    public WheelView getLinkage3WheelView() {
        return linkage3WheelView;
    }

    public void setData(List<?> data, OnDoubleLoadDataListener listener) {
        loadDataListener = listener;
        linkage1WheelView.setData(data);
        reloadLinkage2();
    }

    private void reloadLinkage2() {
        linkage2WheelView.setData(loadDataListener == null ? null : loadDataListener.onLoadData2(linkage1WheelView));
    }

    public void setSelectedPosition(int linkage1Position, int linkage2Position) {
        linkage1WheelView.setSelectedPosition(linkage1Position);
        linkage2WheelView.setSelectedPosition(linkage2Position);
    }

    public Object getLinkage1SelectedItem() {
        return linkage1WheelView.getSelectedItem();
    }
}
