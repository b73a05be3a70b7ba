/*
 * A view that draws its letter list in equal-height rows and maps the touch y position to a row.
 * On down or move it highlights that row and notifies the listener only when the row changes. On
 * up or cancel it clears the highlight. letters and choose are shared by drawing and touch
 * handling, and reset replaces the list and clears the selection.
 */
package com.valvivan.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of index letters (A-Z until reset gives others); touching or sliding over a letter
 * reports its position and text to the OnLetterChangedListener.
 */
public class SideBar extends View {

    public interface OnLetterChangedListener {
        void onChange(int position, String letter);
    }

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    /**
     * Index of the highlighted letter, or -1 when none is highlighted; reset returns it to -1.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Shows the given letters instead of the current ones.
     */
    public void reset(List<String> newLetters) {
        letters.clear();
        // A null list leaves the bar empty, so it draws nothing and ignores touches.
        if (newLetters != null) {
            letters.addAll(newLetters);
        }
        choose = -1;
        invalidate();
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // Rows share the height evenly: 26 letters on 520 px give 20 px each.
        float itemHeight = (float) getHeight() / letters.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            // Subtracting half of ascent plus descent moves the baseline so the glyphs sit centred
            // on the middle of the row.
            float baseline = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            // With no letters the view declines the gesture, so the event can go to other views.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: y 250 on a 520 px bar with 26 letters gives 250 / 520 * 26 = 12.5,
                // truncated to 12, the thirteenth letter.
                int position = (int) (event.getY() / getHeight() * letters.size());
                // A move can report y above or below the view; clamping keeps the choice on the
                // first or last letter.
                position = Math.max(0, Math.min(letters.size() - 1, position));
                // Skipping an unchanged row makes the listener fire once per row entered, not on
                // every move event.
                if (position != choose) {
                    choose = position;
                    if (listener != null) {
                        listener.onChange(position, letters.get(position));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                return true;
            default:
                // Other actions are consumed as well, so the view keeps the rest of the gesture.
                return true;
        }
    }
}
