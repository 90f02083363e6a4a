/*
 * Stand-in for WheelPicker (com.zyyoona7.wheel.WheelView): not served. A vertical wheel picker
 * that draws its items (toString) with the selected one centred and highlighted, and is turned by
 * vertical drag or fling, settling on the nearest item.
 */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {

    /** Called when the wheel settles on a different item. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;
    private static final int TEXT_COLOR = 0xFFAAAAAA;
    private static final int SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int LINE_COLOR = 0xFFE5E5E5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final float selectedTextSize;
    private final int itemHeight;
    private final int horizontalPadding;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private List<?> data = Collections.emptyList();
    /** Scroll offset in pixels; the item at scrollPos / itemHeight sits in the centre. */
    private float scrollPos;
    private int selectedPosition;
    private OnItemSelectedListener onItemSelectedListener;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollPos = scroller.getCurrY();
                invalidate();
                if (scroller.isFinished()) {
                    settle();
                } else {
                    postOnAnimation(this);
                }
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm);
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm);
        itemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm));
        horizontalPadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1f, dm.density));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollPos = Math.max(0f, Math.min(maxScroll(), scrollPos + distanceY));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(0, Math.round(scrollPos), 0, Math.round(-velocityY), 0, 0, 0, maxScroll());
                int index = Math.round(scroller.getFinalY() / (float) itemHeight);
                scroller.setFinalY(index * itemHeight);
                postOnAnimation(scrollStep);
                return true;
            }
        });
    }

    public void setData(List<?> data) {
        scroller.forceFinished(true);
        this.data = data == null ? Collections.emptyList() : data;
        selectedPosition = 0;
        scrollPos = 0;
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        scroller.forceFinished(true);
        scrollPos = Math.max(0, Math.min(data.size() - 1, position)) * itemHeight;
        settle();
    }

    public Object getSelectedItem() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int maxScroll() {
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    private int centreIndex() {
        int index = Math.round(scrollPos / itemHeight);
        return Math.max(0, Math.min(data.size() - 1, index));
    }

    /** Aligns on the centred item and reports it if it changed. */
    private void settle() {
        int index = data.isEmpty() ? 0 : centreIndex();
        scrollPos = index * itemHeight;
        invalidate();
        if (index != selectedPosition) {
            selectedPosition = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, getSelectedItem(), index);
            }
        }
    }

    private void snap() {
        int target = centreIndex() * itemHeight;
        int start = Math.round(scrollPos);
        if (start == target) {
            settle();
        } else {
            scroller.startScroll(0, start, 0, target - start, 200);
            postOnAnimation(scrollStep);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            snap();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(selectedTextSize);
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(widest) + 2 * horizontalPadding + getPaddingLeft() + getPaddingRight();
        int height = VISIBLE_ITEMS * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centreX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centreY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(0, centreY - half, getWidth(), centreY - half, linePaint);
        canvas.drawLine(0, centreY + half, getWidth(), centreY + half, linePaint);
        if (data.isEmpty()) {
            return;
        }
        int centre = centreIndex();
        int reach = VISIBLE_ITEMS / 2 + 1;
        int first = Math.max(0, centre - reach);
        int last = Math.min(data.size() - 1, centre + reach);
        for (int i = first; i <= last; i++) {
            boolean selected = i == centre;
            textPaint.setTextSize(selected ? selectedTextSize : textSize);
            textPaint.setColor(selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float itemCentre = centreY + i * itemHeight - scrollPos;
            float baseline = itemCentre - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(String.valueOf(data.get(i)), centreX, baseline, textPaint);
        }
    }
}
