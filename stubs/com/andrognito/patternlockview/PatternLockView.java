// Stand-in for andrognito patternlockview (PatternLockView: a grid of dots the user joins into a pattern).
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lockview.PatternListener;

/**
 * A grid of getDotCount() x getDotCount() dots; dragging a finger over them draws a pattern.
 * The listeners in y are told when drawing starts, of each dot added, when the drawing ends
 * (onComplete with the dots in order) and when the pattern is cleared. setViewMode colours the
 * drawn pattern: 0 correct, 1 auto draw, 2 wrong.
 */
public class PatternLockView extends View {
    public static final int CORRECT = 0;
    public static final int AUTO_DRAW = 1;
    public static final int WRONG = 2;

    /** One dot of the grid: b = its row, j = its column. */
    public static final class Dot {
        public final int b;
        public final int j;

        public Dot(int row, int column) {
            this.b = row;
            this.j = column;
        }

        public int getRow() {
            return b;
        }

        public int getColumn() {
            return j;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Dot && ((Dot) o).b == b && ((Dot) o).j == j;
        }

        @Override
        public int hashCode() {
            return b * 31 + j;
        }

        @Override
        public String toString() {
            return "(Row = " + b + ", Col = " + j + ")";
        }
    }

    /** The pattern listeners. */
    public final List<PatternListener> y = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    /**
     * This stub fixes the dot count at 3 and its constructor ignores attrs, so the dot count,
     * colours and sizes cannot be set from XML as the library allows.
     */
    private final int dotCount = 3;
    private int viewMode = CORRECT;
    private boolean tactileFeedback = true;
    private boolean inputEnabled = true;
    private boolean drawing;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(8f);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getDotCount() {
        return dotCount;
    }

    public List<Dot> getPattern() {
        return new ArrayList<>(pattern);
    }

    /**
     * This stub accepts any mode and draws anything but WRONG like CORRECT, whereas the library
     * fails on an unknown mode when it picks a colour.
     */
    public void setViewMode(int mode) {
        this.viewMode = mode;
        invalidate();
    }

    public int getPatternViewMode() {
        return viewMode;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        this.tactileFeedback = enabled;
    }

    public void setInputEnabled(boolean enabled) {
        this.inputEnabled = enabled;
    }

    public void addPatternLockListener(PatternListener listener) {
        y.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        viewMode = CORRECT;
        invalidate();
        for (PatternListener listener : new ArrayList<>(y)) {
            listener.onCleared();
        }
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) dotCount;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) dotCount;
    }

    /** The dot under the point, if the point is near its centre. */
    private Dot dotAt(float x, float y) {
        float w = cellWidth();
        float h = cellHeight();
        if (w <= 0 || h <= 0) return null;
        int column = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h);
        if (column < 0 || column >= dotCount || row < 0 || row >= dotCount) return null;
        float cx = getPaddingLeft() + (column + 0.5f) * w;
        float cy = getPaddingTop() + (row + 0.5f) * h;
        float radius = Math.min(w, h) * 0.35f;
        return (x - cx) * (x - cx) + (y - cy) * (y - cy) <= radius * radius ? new Dot(row, column) : null;
    }

    private void addDot(Dot dot) {
        // This stub adds a dot only where the finger lands near its centre; unlike the library, it
        // does not fill in a dot skipped over between two hits, such as the middle one of a row.
        if (dot == null || pattern.contains(dot)) return;
        pattern.add(dot);
        if (tactileFeedback) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        for (PatternListener listener : new ArrayList<>(y)) {
            listener.onProgress(new ArrayList<>(pattern));
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                viewMode = CORRECT;
                drawing = true;
                for (PatternListener listener : new ArrayList<>(y)) {
                    listener.onStarted();
                }
                addDot(dotAt(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) addDot(dotAt(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    if (!pattern.isEmpty()) {
                        for (PatternListener listener : new ArrayList<>(y)) {
                            listener.onComplete(new ArrayList<>(pattern));
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = cellWidth();
        float h = cellHeight();
        // This stub paints every dot and line in one colour chosen from the mode alone, with
        // CORRECT and AUTO_DRAW sharing white, whereas the library paints dots outside the
        // pattern, and the pattern while it is still being drawn, in its normal colour.
        int color = viewMode == WRONG ? 0xFFF4511E : 0xFFFFFFFF;
        dotPaint.setColor(color);
        linePaint.setColor(color);
        float radius = Math.min(w, h) * 0.08f;
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                canvas.drawCircle(getPaddingLeft() + (column + 0.5f) * w, getPaddingTop() + (row + 0.5f) * h,
                        pattern.contains(new Dot(row, column)) ? radius * 1.6f : radius, dotPaint);
            }
        }
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1);
            Dot b = pattern.get(i);
            canvas.drawLine(getPaddingLeft() + (a.j + 0.5f) * w, getPaddingTop() + (a.b + 0.5f) * h,
                    getPaddingLeft() + (b.j + 0.5f) * w, getPaddingTop() + (b.b + 0.5f) * h, linePaint);
        }
    }
}
