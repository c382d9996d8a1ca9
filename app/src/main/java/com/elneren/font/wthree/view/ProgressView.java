/*
 * Horizontal bar that fills a percentage of its width from the left in a single paint colour.
 * onSizeChanged caches the view size, and onDraw draws a rectangle from the left edge to the width
 * scaled by progress. Because the size starts at 0, nothing is drawn before the first layout.
 */
package com.elneren.font.wthree.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    private int mHeight;

    private int mWidth;

    private Paint mPaint;

    private int progress;


    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying before dividing keeps integer precision: a width of 300 and progress of 45
        // give 13500 / 100 = 135, whereas 45 / 100 would be 0.
        canvas.drawRect(0, 0, mWidth * progress / 100, mHeight, mPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.mWidth = w;
        this.mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 设置进条画笔的颜色
     */
    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setProgress(int progress) {
        // Stored without clamping to 0–100; invalidate schedules onDraw with the new value.
        this.progress = progress;
        invalidate();
    }
}
