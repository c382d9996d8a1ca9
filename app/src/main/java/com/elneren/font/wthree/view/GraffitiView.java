/*
 * Finger drawing layer: each touch event draws a line segment from the previous touch point into
 * an off-screen bitmap, with the current colour and pen width, or with a clearing paint and the
 * eraser width in eraser mode. onDraw scales that bitmap over the whole view. The bitmap comes
 * from setGraffitiSize or, if none exists yet, is made on the first touch at the view's size.
 * painted records whether any pen segment was drawn, and getPaintBit exposes the bitmap itself,
 * not a copy, for saving.
 */
package com.elneren.font.wthree.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The drawing surface of the graffiti screen: touch strokes are drawn into its own bitmap in the
 * chosen colour and width, or erased from it; getPaintBit hands that bitmap on for saving.
 */
public class GraffitiView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap paintBit;
    private Canvas paintCanvas;
    private int color = Color.WHITE;
    private boolean eraser;
    /**
     * Set by any pen segment and cleared only by setGraffitiSize; erasing afterwards leaves it
     * true, so isPaint can be true on a bitmap with nothing visible.
     */
    private boolean painted;
    private float graffitiWidth = 10;
    private float eraserWidth = 30;
    /**
     * End of the last segment drawn; reset to the touch point on ACTION_DOWN so a new stroke does
     * not join the previous one.
     */
    private float lastX, lastY;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** Makes a new empty surface of the shown picture's size. */
    public void setGraffitiSize(int width, int height) {
        // A new ARGB_8888 bitmap is fully transparent, so untouched pixels read 0 and whatever
        // lies under the view shows through.
        paintBit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        paintCanvas = new Canvas(paintBit);
        painted = false;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public boolean isEraser() {
        return eraser;
    }

    public void setGraffitiWidth(float width) {
        graffitiWidth = width;
    }

    public float getGraffitiWidth() {
        return graffitiWidth;
    }

    public void setEraserWidth(float width) {
        eraserWidth = width;
    }

    public float getEraserWidth() {
        return eraserWidth;
    }

    /** Whether a stroke has been drawn on the surface. */
    public boolean isPaint() {
        return painted;
    }

    public Bitmap getPaintBit() {
        return paintBit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a surface the view's own size is used; before layout, with zero width or height,
        // the event is declined.
        if (paintBit == null) {
            if (getWidth() <= 0 || getHeight() <= 0) {
                return false;
            }
            setGraffitiSize(getWidth(), getHeight());
        }
        float x = event.getX(), y = event.getY();
        // On ACTION_DOWN the first segment runs from the point to itself, so it has zero length;
        // later MOVE and UP events extend from it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        paint.setColor(color);
        paint.setStrokeWidth(eraser ? eraserWidth : graffitiWidth);
        // CLEAR sets the covered pixels to transparent instead of painting over them, so the
        // colour has no effect while erasing; null brings back normal drawing.
        paint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        paintCanvas.drawLine(lastX, lastY, x, y, paint);
        painted |= !eraser;
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paintBit != null) {
            // The null source rect means the whole bitmap, stretched to the view's full bounds.
            canvas.drawBitmap(paintBit, null, new android.graphics.Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
