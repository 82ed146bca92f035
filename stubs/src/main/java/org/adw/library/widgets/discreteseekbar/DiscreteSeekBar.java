// Stand-in for DiscreteSeekBar (not served by any registry): a seek bar over 0..100 that draws
// its track and thumb, follows the finger, and reports start / progress / stop to its listener
// (fromUser true while dragging, false for setProgress).
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class DiscreteSeekBar extends View {

    public interface OnProgressChangeListener {

        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    /**
     * The range is fixed at 0..100 here; the library's bar takes its min and max from
     * setMin/setMax and from its XML attributes.
     */
    private static final int MIN = 0;
    private static final int MAX = 100;

    private int progress = MIN;
    private OnProgressChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Styled attributes are passed on to View but never read, so colors and sizes stay fixed; the
     * library reads its track, progress and indicator settings from them.
     */
    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.GRAY);
        trackPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(Color.rgb(0xFF, 0x40, 0x81));
        progressPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
        setClickable(true);
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    private void setProgress(int value, boolean fromUser) {
        int clamped = Math.max(MIN, Math.min(MAX, value));
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (40 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 8 * density;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float y = getHeight() / 2f;
        float thumbX = left + (right - left) * (progress - MIN) / (float) (MAX - MIN);
        canvas.drawLine(left, y, right, y, trackPaint);
        canvas.drawLine(left, y, thumbX, y, progressPaint);
        canvas.drawCircle(thumbX, y, isPressed() ? radius * 1.5f : radius, progressPaint);
        // The value is drawn inside the enlarged thumb; the library shows it in a floating
        // indicator above the bar instead.
        if (isPressed()) {
            canvas.drawText(String.valueOf(progress), thumbX, y + textPaint.getTextSize() / 3f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setProgress(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    setProgress(valueAt(event.getX()), true);
                }
                setPressed(false);
                invalidate();
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int valueAt(float x) {
        float radius = 8 * density;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        if (right <= left) {
            return progress;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - left) / (right - left)));
        return MIN + Math.round(fraction * (MAX - MIN));
    }
}
