/*
 * Draws a charge bar whose fill covers chargePercent of a horizontal track, with a green gradient
 * strip laid over it and start, middle and full labels below two tick markers. Each marker has a
 * small triangle that takes the fill colour once the fill reaches it. Every onDraw recomputes the
 * geometry from contentWidth, the screen width less 30dp, but the three RectF objects are created
 * only on the first draw and are changed in place after that. setChargePercent moves the fill edge
 * and starts the animators, and the static accessors give the handler and animator listeners
 * access to private state.
 */
package com;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import net.talrolor.R;
import net.talrolor.ChargeTimeBarHandler;
import net.talrolor.DisplayUtils;
import net.talrolor.ShimmerUpdateListener;
import net.talrolor.SweepAnimatorListener;
import net.talrolor.SweepUpdateListener;

public class ChargeTimeBarView extends View {
    private Paint backgroundPaint;
    private Paint gradientPaint;
    private Paint fillPaint;
    private Paint textPaint;
    private Paint markerPaint;
    private Paint arrowPaint;
    private Paint labelPaint;
    private LinearGradient gradient;

    private RectF backgroundRect;
    private RectF chargeRect;
    private RectF gradientRect;

    private float viewWidth;
    private int viewHeight;
    private int drawnHeight;
    /**
     * Thickness in pixels given to the bar paints; the arrow outline uses a fifth of it, which
     * integer division makes 2.
     */
    private int strokeWidth = 10;
    private int baseOffset = 0;
    private int startOffset = baseOffset;

    /**
     * Filled fraction of the track, multiplied by the drawing width, so 0.5 over 990px puts the
     * fill edge at 495px.
     */
    private double chargePercent = 0;
    private boolean drawn = false;
    /**
     * Text drawn above the right marker; it starts empty, so until setHours is called the first
     * draws measure and draw nothing there.
     */
    private String hours = "";

    private float textBaseline;
    private float gradientLeft;
    private float gradientTop;
    private float gradientBottom;
    private float gradientRight;
    private float halfWidth;
    private float contentWidth;

    private float barTop;
    private float chargeWidth;
    private float bottomY;
    /**
     * Left edge of the track rectangles; it is never assigned here, so it keeps the default 0 and
     * the bar starts at the view's left edge.
     */
    private float originX;
    /**
     * barTop is placed this far above the bottom, so the track fills the lowest 30dp of the view
     * and the labels and arrows sit above it.
     */
    private float bottomMargin = DisplayUtils.dpToPx(30);

    private Rect textBounds;
    private Path arrowPath;
    /**
     * Gap around labels and markers; half of it is both the half-width and the height of each
     * marker triangle.
     */
    private float padding = DisplayUtils.dpToPx(10);
    private float markerX;

    /**
     * The sweep animator runs once for 5 seconds and the shimmer animator repeats every 2 seconds
     * without end; both animate from minus the filled width up to 0.
     */
    private ValueAnimator sweepAnimator;
    private ValueAnimator shimmerAnimator;
    private Matrix gradientMatrix;
    private boolean reverse;

    /**
     * Handler bound to this view; its message handling lives in ChargeTimeBarHandler.
     */
    Handler handler = new ChargeTimeBarHandler(this);

    // Accessors used by the handler and animation listeners.
    public static RectF getChargeRect(ChargeTimeBarView view) {
        return view.chargeRect;
    }

    /**
     * Returns the value it stores, so a caller can assign and test it in one expression.
     */
    public static boolean setReverse(ChargeTimeBarView view, boolean reverse) {
        view.reverse = reverse;
        return reverse;
    }

    public static RectF getGradientRect(ChargeTimeBarView view) {
        return view.gradientRect;
    }

    public static double getChargePercent(ChargeTimeBarView view) {
        return view.chargePercent;
    }

    public static ValueAnimator getShimmerAnimator(ChargeTimeBarView view) {
        return view.shimmerAnimator;
    }

    public static float getContentWidth(ChargeTimeBarView view) {
        return view.contentWidth;
    }

    public ChargeTimeBarView(Context context) {
        super(context);
        initPaints();
    }

    public ChargeTimeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Resets the state and builds every paint; both constructors call it, so inflated views and
     * views created in code start out the same.
     */
    private void initPaints() {
        chargePercent = 0;
        drawn = false;
        hours = "";

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(getResources().getColor(R.color.charge_fill));
        fillPaint.setStrokeWidth(strokeWidth);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(getResources().getColor(R.color.charge_background));

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStrokeWidth(strokeWidth);

        markerPaint = new Paint();
        markerPaint.setAntiAlias(true);
        markerPaint.setStrokeWidth(1f);
        markerPaint.setColor(Color.WHITE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(20f);
        textPaint.setColor(Color.WHITE);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(25f);
        labelPaint.setColor(getResources().getColor(R.color.charge_label));

        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        arrowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        arrowPaint.setStrokeWidth(strokeWidth / 5);
        arrowPaint.setColor(getResources().getColor(R.color.charge_fill));

        arrowPath = new Path();
        textBounds = new Rect();
        // Example: a 1080px screen at 3x density gives 1080 - 60 - 30 = 990px, and this width, not
        // the measured view width, drives all horizontal layout.
        contentWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(10) * 2 - DisplayUtils.dpToPx(5) * 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // These values are overwritten at the start of each onDraw, which takes its width from
        // contentWidth rather than from w.
        viewWidth = w;
        viewHeight = h;
        barTop = viewHeight - bottomMargin;
        chargeWidth = (float) chargePercent * viewWidth;
        bottomY = viewHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The screen-derived width replaces getWidth(), so the layout assumes the view spans
        // contentWidth.
        viewWidth = contentWidth;
        viewHeight = getHeight();
        halfWidth = viewWidth / 2.0f;
        drawnHeight = viewHeight;
        barTop = viewHeight - bottomMargin;
        chargeWidth = (float) chargePercent * viewWidth;
        bottomY = viewHeight;

        // Built only once; later frames reuse the same objects, and setChargePercent moves
        // chargeRect.right directly instead of creating a new rectangle.
        if (backgroundRect == null) {
            backgroundRect = new RectF(originX, barTop, viewWidth, bottomY);
        }
        if (chargeRect == null) {
            chargeRect = new RectF(originX, barTop, chargeWidth, bottomY);
        }

        canvas.drawRect(backgroundRect, backgroundPaint);
        canvas.drawRect(chargeRect, fillPaint);

        // The strip's right edge is fixed at the fill width seen on the first draw; the shader
        // runs from 0 to the full width with CLAMP, so the colour at a given x does not depend on
        // how far the strip reaches.
        if (gradientRect == null) {
            gradientLeft = 0f;
            gradientTop = barTop;
            gradientRight = (float) (viewWidth * chargePercent);
            gradientBottom = bottomY;
            gradientRect = new RectF(gradientLeft, gradientTop, gradientRight, gradientBottom);

            gradient = new LinearGradient(
                    0f,
                    (gradientBottom - gradientTop) / 2,
                    viewWidth,
                    (gradientBottom - gradientTop) / 2,
                    new int[]{
                            Color.parseColor("#72C15F"),
                            Color.parseColor("#A3DD90")
                    },
                    null,
                    Shader.TileMode.CLAMP
            );
            gradientMatrix = new Matrix();
        }
        gradientPaint.setShader(gradient);
        canvas.drawRect(gradientRect, gradientPaint);

        // The start label is drawn at the left, on a baseline raised from the bottom by half the
        // text height plus 5dp; the middle and full labels reuse that baseline.
        String zeroLabel = getResources().getString(R.string.charge_start);
        textPaint.getTextBounds(zeroLabel, 0, zeroLabel.length(), textBounds);
        textBaseline = bottomY - textBounds.height() / 2 - DisplayUtils.dpToPx(5);
        canvas.drawText(zeroLabel, padding, textBaseline, textPaint);

        // The first marker sits one padding to the right of the start label: with padding 30px and
        // a label 20px wide it lands at 80px.
        float leftAlign = padding + textBounds.width() + padding;
        markerX = leftAlign;
        canvas.drawLine(markerX, barTop, markerX, bottomY, markerPaint);
        arrowPath.reset();
        arrowPath.moveTo(markerX, barTop - padding / 2);
        arrowPath.lineTo(markerX - padding / 2, barTop);
        arrowPath.lineTo(markerX + padding / 2, barTop);
        arrowPath.close();
        // The arrow takes the fill colour once the fill reaches its left corner at markerX -
        // padding/2; with markerX 80 and padding 30, the fill must reach 65px.
        if (chargePercent * viewWidth >= markerX - padding / 2) {
            arrowPaint.setColor(getResources().getColor(R.color.charge_fill));
        } else {
            arrowPaint.setColor(getResources().getColor(R.color.charge_background));
        }
        canvas.drawPath(arrowPath, arrowPaint);
        String baseLabel = getResources().getString(R.string.charge_base);
        labelPaint.getTextBounds(baseLabel, 0, baseLabel.length(), textBounds);
        // Centred over the first marker, 3dp above the arrow tip.
        canvas.drawText(baseLabel, leftAlign - textBounds.width() / 2, barTop - padding / 2 - DisplayUtils.dpToPx(3), labelPaint);
        String middleLabel = getResources().getString(R.string.charge_middle);
        textPaint.getTextBounds(middleLabel, 0, middleLabel.length(), textBounds);
        canvas.drawText(middleLabel, viewWidth / 2.0f - textBounds.width() / 2, textBaseline, textPaint);
        // textBounds now hold the full label's size, and rightZone below is computed from them, so
        // this measurement must come before the hours text is measured into the same Rect.
        String fullLabel = getResources().getString(R.string.charge_full);
        textPaint.getTextBounds(fullLabel, 0, fullLabel.length(), textBounds);
        canvas.drawText(fullLabel, viewWidth - textBounds.width() - padding, textBaseline, textPaint);
        // The second marker sits one padding left of the full label: for width 990, a label 40px
        // wide and padding 30, that gives 990 - 40 - 60 = 890.
        float rightZone = viewWidth - textBounds.width() - padding * 2;
        markerX = rightZone;
        canvas.drawLine(markerX, barTop, markerX, bottomY, markerPaint);
        arrowPath.reset();
        arrowPath.moveTo(markerX, barTop - padding / 2);
        arrowPath.lineTo(markerX - padding / 2, barTop);
        arrowPath.lineTo(markerX + padding / 2, barTop);
        arrowPath.close();
        if (chargePercent * viewWidth >= markerX - padding / 2) {
            arrowPaint.setColor(getResources().getColor(R.color.charge_fill));
        } else {
            arrowPaint.setColor(getResources().getColor(R.color.charge_background));
        }
        canvas.drawPath(arrowPath, arrowPaint);
        // The hours text is centred over the second marker, at the same height as the base label.
        labelPaint.getTextBounds(hours, 0, hours.length(), textBounds);
        canvas.drawText(hours, rightZone - textBounds.width() / 2, barTop - padding / 2 - DisplayUtils.dpToPx(3), labelPaint);

        drawn = true;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    /**
     * Moves the fill edge using contentWidth, the same width onDraw uses; chargeRect must already
     * exist, which means onDraw has run at least once; no redraw is requested here.
     */
    public void setChargePercent(double percent) {
        this.chargePercent = percent;
        chargeRect.right = (float) percent * contentWidth;
        startAnimations();
    }

    /**
     * The sweep animator is created and started only on the first call, so later calls, even after
     * stopAnimations, do not replay it.
     */
    public void startAnimations() {
        if (sweepAnimator == null) {
            sweepAnimator = ValueAnimator.ofFloat(-(float) chargePercent * contentWidth, 0);
            sweepAnimator.setDuration(5000);
            sweepAnimator.addUpdateListener(new SweepUpdateListener(this));
            sweepAnimator.addListener(new SweepAnimatorListener(this));
            sweepAnimator.start();
        }
        // The shimmer animator is created once but not started here; every call resets its range
        // to the new filled width, for example 0.5 of 990 gives -495 to 0.
        if (shimmerAnimator == null) {
            shimmerAnimator = ValueAnimator.ofFloat(-(float) chargePercent * contentWidth, 0);
            shimmerAnimator.setDuration(2000);
            shimmerAnimator.setRepeatMode(ValueAnimator.RESTART);
            shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shimmerAnimator.addUpdateListener(new ShimmerUpdateListener(this));
        }
        shimmerAnimator.setFloatValues(-(float) chargePercent * contentWidth, 0);
    }

    /**
     * Cancels only the animators that are running and keeps the objects, so a later
     * startAnimations neither recreates nor restarts them.
     */
    public void stopAnimations() {
        if (shimmerAnimator != null && shimmerAnimator.isRunning()) {
            shimmerAnimator.cancel();
        }
        if (sweepAnimator != null && sweepAnimator.isRunning()) {
            sweepAnimator.cancel();
        }
    }

}
