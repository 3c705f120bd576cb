/*
 * Draws a list of CommonArea names as a wheel and turns vertical drags into a scroll offset.
 * offset is the state everything shares: onDraw places each row from it, onTouchEvent moves it
 * while the finger drags, and settle animates it to a whole multiple of itemHeight before the
 * final callback. selected follows the row nearest the middle, and notifyListener reads data at
 * that index.
 */
package com.norbeto.yungou.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.norbeto.yungou.model.bean.CommonArea;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of area names. The row in the middle is the selection. Dragging scrolls the
 * rows and reports selecting; on release the wheel settles on the nearest row and reports
 * endSelect. setData and setDefault report nothing.
 */
public class ScrollerNumberPicker extends View {

    /**
     * onMeasure asks for a height of this many rows.
     */
    private static final int SHOW_COUNT = 5;

    private List<CommonArea> data = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint();
    /**
     * Two and a half times the text size; at 16sp and density 2 the text is 32px and each row
     * 80px.
     */
    private float itemHeight;
    /** Scroll distance in pixels; row i is in the middle when offset == i * itemHeight. */
    private float offset;
    /**
     * Y of the previous touch event, so each MOVE adds only the distance since the last one.
     */
    private float lastY;
    private int selected;
    /**
     * The running settle animation or null, kept so a new touch or new data can cancel it.
     */
    private ValueAnimator settleAnimator;
    private OnSelectListener onSelectListener;

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        // Never thinner than one pixel.
        linePaint.setStrokeWidth(Math.max(1, textSize / 16));
        itemHeight = textSize * 2.5f;
    }

    public void setData(ArrayList<CommonArea> list) {
        // Cancelling first stops a running settle from moving offset or reporting endSelect once
        // the list has changed.
        stopSettle();
        // The given list is held as is, and null becomes an empty list.
        data = list == null ? new ArrayList<CommonArea>() : list;
        setDefault(0);
    }

    /**
     * Jumps to the row at index, clamped to the list.
     */
    public void setDefault(int index) {
        stopSettle();
        // An empty list gives min(index, -1) = -1 and then 0, so selected and offset stay 0; index
        // 9 on four rows gives 3.
        selected = Math.max(0, Math.min(index, data.size() - 1));
        offset = selected * itemHeight;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes straight from the spec; the five-row height is only a wish that resolveSize
        // lets the parent cap or override.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * SHOW_COUNT), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float halfRow = itemHeight / 2f;
        canvas.drawLine(0, centerY - halfRow, getWidth(), centerY - halfRow, linePaint);
        canvas.drawLine(0, centerY + halfRow, getWidth(), centerY + halfRow, linePaint);
        // ascent is negative, so this moves the baseline down far enough to centre the text on the
        // row's middle.
        float baseline = -(paint.ascent() + paint.descent()) / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Centre of row i; with offset at 2 × itemHeight, row 2 lands on centerY.
            float y = centerY + i * itemHeight - offset;
            // Rows more than a row outside the view are not drawn.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Rows fade with their distance from the middle.
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f + 1));
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            // setAlpha must follow setColor, which resets alpha; it runs from 255 in the middle
            // down to 76 at the edge.
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            String name = data.get(i).getArea_name();
            canvas.drawText(name == null ? "" : name, getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty list takes no touches, so notifyListener never reads an index that does not
        // exist.
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopSettle();
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises offset, clamped so the first and last rows can reach
                // the middle but no further; five rows of 80px allow 0 to 320.
                offset = Math.max(0, Math.min(offset + lastY - event.getY(), (data.size() - 1) * itemHeight));
                lastY = event.getY();
                // Nearest row: offset 130 over 80px rows is 1.625, which rounds to 2; selecting
                // fires only when this changes.
                int index = Math.round(offset / itemHeight);
                if (index != selected) {
                    selected = index;
                    if (onSelectListener != null) {
                        notifyListener(false);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles too, so the wheel still comes to rest on a whole
                // row.
                settle();
                break;
        }
        return true;
    }

    /**
     * Animates the nearest row into the middle, then reports endSelect.
     */
    private void settle() {
        stopSettle();
        // Picks the nearest row, then animates offset from where the drag left it to that row's
        // exact position over 150 ms.
        selected = Math.round(offset / itemHeight);
        settleAnimator = ValueAnimator.ofFloat(offset, selected * itemHeight);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel() calls onAnimationCancel before onAnimationEnd, and this flag keeps a
            // cancelled settle from reporting endSelect.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                settleAnimator = null;
                if (!cancelled && onSelectListener != null) {
                    notifyListener(true);
                }
            }
        });
        settleAnimator.start();
    }

    private void stopSettle() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    /**
     * true reports endSelect and false reports selecting; both callers check onSelectListener for
     * null first.
     */
    private void notifyListener(boolean end) {
        CommonArea area = data.get(selected);
        if (end) {
            onSelectListener.endSelect(selected, area.getArea_name(), area.getArea_id());
        } else {
            onSelectListener.selecting(selected, area.getArea_name(), area.getArea_id());
        }
    }

    public interface OnSelectListener {
        void endSelect(int index, String text, String area_id);

        void selecting(int index, String text, String area_id);
    }
}
