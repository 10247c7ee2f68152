/*
 * Draws a circular charge indicator in this order: a gray disc, a blue fill whose top edge sits at
 * the charge level (wavy or flat depending on ChargeSettings.waveEnabled), a gray ring, and
 * optionally a rotating gradient arc. The disc and fill are painted into an offscreen bitmap,
 * which is then copied to the view canvas. Two repeating animators are built with listeners that
 * receive this view, and the static setters let outside code write the rotation angle and wave
 * offset. The wave animator can only be built once onSizeChanged has set a positive radius, so
 * startAnimations keeps retrying through the handler until then.
 */
package com.ui.charge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import net.talrolor.R;
import net.talrolor.ChargeSettings;
import net.talrolor.RotationUpdateListener;
import net.talrolor.StartAnimationsTask;
import net.talrolor.WaveUpdateListener;

public class ChargeProgressView extends View
{
	/**
	 * onDraw reads this value for the gradient matrix and the start angle of the outer arc.
	 */
	public static float setRotationAngle(ChargeProgressView view, float angle) {
	return view.rotation = angle;
	}

	public static float setWaveOffset(ChargeProgressView view, float offset) {
	return view.waveOffset = offset;
	}

	
    /**
     * The charge level as a fraction. It starts at 0.5, and any value of 1 or more draws the whole
     * disc as filled.
     */
    private double percent;
	
    private int width;
    
    private int height;
    
    private int strokeWidth = 10;
    
    private float rotation;
    
    private RectF bounds;

    private Paint outlinePaint;
    
    private Shader sweepShader;
    
    private float waveOffset;
    
    private float radius;
    
    /**
     * onDraw sets this to the view height on every draw, so the circle is sized from the height
     * alone.
     */
    private float diameter;
    
    private Matrix rotateMatrix;
    
    private int centerX;
    
    private int centerY;
    
    private Paint fillPaint;
    
    private Paint bgPaint;

    /**
     * Defaults to false, so the rotating gradient arc is drawn only after
     * setIsNeedOutCircle(true).
     */
    private boolean needOutCircle;
    
    private Paint ringPaint;
    
    private Path wavePath;
    
    private ValueAnimator waveAnimator;
    
    private ValueAnimator rotateAnimator;
    
    /**
     * Carries the delayed startAnimations retries. onDetachedFromWindow clears every pending
     * message on it.
     */
    private Handler handler = new Handler();

    private Canvas bitmapCanvas;

    /**
     * Created at the view size on the first draw after a size change, and drawn through
     * bitmapCanvas. It is never cleared between draws.
     */
    private Bitmap buffer;
    
    public ChargeProgressView(Context context)
    {
        super(context);
        initPaints();
    }

    public ChargeProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaints();
    }

    private void initPaints()
    {
    	percent = 0.5;
    	needOutCircle = false;
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // SRC_ATOP paints only where the destination already has alpha. The bitmap starts
        // transparent and the gray disc is drawn first, so the fill stays clipped to the disc.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        fillPaint.setColor(Color.parseColor("#258FDD"));
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        
        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);        
        outlinePaint.setStrokeWidth(strokeWidth * 2);
        outlinePaint.setStyle(Paint.Style.STROKE);
        
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);        
        bgPaint.setStrokeWidth(strokeWidth * 2);
        bgPaint.setColor(getResources().getColor(R.color.gray_light));
        wavePath = new Path();
        rotateMatrix = new Matrix();
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStrokeWidth(strokeWidth * 2);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(getResources().getColor(R.color.gray_light));
        
        
        //start rotation
        rotateAnimator = ValueAnimator.ofFloat(0, 360); 
        // Runs 0 to 360 linearly every 2500 ms and repeats forever. It is only started by
        // startAnimations.
        rotateAnimator.setDuration(2500);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(Animation.INFINITE);
        rotateAnimator.addUpdateListener(new RotationUpdateListener(this));
    
    }
    
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh){
		super.onSizeChanged(w, h, oldw, oldh);
		// Uses integer halving. For example, h = 201 with strokeWidth 10 gives 100 - 10 = 90.
		radius = h / 2 - strokeWidth;
		// The next draw makes the buffer, bounds and shader again at the new size.
		buffer = null;
		bounds = null;
		sweepShader = null;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Animations stopped by a detach run again when the view comes back.
		if(waveAnimator != null) {
			startAnimations();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removes any pending StartAnimationsTask retries so none fire after detach.
		handler.removeCallbacksAndMessages(null);
		if(waveAnimator != null) {
			waveAnimator.cancel();
		}
		rotateAnimator.cancel();
	}
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        centerX = width / 2;
        centerY = height / 2;
        // With height 200 and strokeWidth 10, the disc radius is 100 - 20 = 80 and the bounds are
        // inset by 10. The 20 px ring is centred on radius 90 and covers 80 to 100, so it hugs the
        // disc edge.
        diameter = height;
        // The buffer, bounds and shader are created at the size seen on the first draw after a size change.
        if(buffer == null) {
                buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmapCanvas = new Canvas(buffer);
        }
        
        if(bounds == null) {
	        bounds = new RectF(
                centerX - diameter / 2 + strokeWidth, 
                centerY - diameter / 2 + strokeWidth, 
                centerX + diameter / 2 - strokeWidth, 
                centerY + diameter / 2 - strokeWidth);
        }
        
        if(sweepShader == null) {
        	sweepShader = new SweepGradient(centerX, centerY,
                new int[] {Color.TRANSPARENT, Color.parseColor("#258FDD")}, null); 
        }
  
        bitmapCanvas.drawCircle(centerX, centerY, diameter / 2 - strokeWidth * 2, bgPaint);
        if(percent < 1) {
        	wavePath.reset();
        	if(ChargeSettings.waveEnabled) {
        		this.radius = diameter / 2 - strokeWidth;
        		// The wave starts left of the view by radius plus offset. Its y is height -
        		// percent*(diameter - 4*strokeWidth). For example, height 200 and percent 0.5 give
        		// 200 - 0.5*160 = 120.
        		wavePath.moveTo(-this.radius - this.waveOffset, (float)(height - this.percent * (diameter - strokeWidth * 4)));
            	// The loop runs for xpos = r, 2r and 3r, adding six curves of width r each with
            	// ±15 px control points. The path ends at x = 5r - offset, so with an offset
            	// between 0 and 2r it reaches at least 3r.
            	for(float xpos = radius; xpos < radius * 4; xpos += radius) {
            		wavePath.rQuadTo(radius / 2, -15, radius, 0);
            		wavePath.rQuadTo(radius / 2, 15, radius, 0);
            	}

            	// Drops to the bottom corners of the square around the disc before closing, so the
            	// area under the wave is filled.
            	wavePath.lineTo(centerX + radius, centerY + radius);
            	wavePath.lineTo(centerX - radius, centerY + radius);
        	}
        	else {
        		// The flat edge sits at height*(1 - percent). For example, height 200 and percent
        		// 0.3 give y = 140.
        		wavePath.moveTo(0, (float)(height * (1 - percent)));
        		wavePath.lineTo(width, (float)(height * (1 - percent)));
        		wavePath.lineTo(width,height);
        		wavePath.lineTo(0, height);
        	}
        	wavePath.close();
        	bitmapCanvas.drawPath(wavePath, fillPaint);

        }
        else {
        	bitmapCanvas.drawCircle(centerX, centerY, diameter / 2 - strokeWidth * 2, fillPaint);
        }
        // Rotates the sweep gradient about the centre by the current rotation so the gradient
        // turns with the angle.
        rotateMatrix.setRotate(rotation, centerX, centerY);
        sweepShader.setLocalMatrix(rotateMatrix);
        outlinePaint.setShader(sweepShader);
        // The buffered disc and fill go down first, so the ring and arc are drawn on top of them.
        canvas.drawBitmap(buffer, 0, 0, null);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        if(needOutCircle) {
         // A 180 degree arc that starts 3 degrees past the current rotation.
         canvas.drawArc(bounds, rotation + 3, 180, false, outlinePaint);
        }
    }
    
    public void setChargePercent(double value) {

        // The wave range is reset to 0..2*radius here, because the animator keeps the radius it
        // was built with after a size change.
        percent = value;
        initWaveAnimator();
        if(waveAnimator != null) {
        	waveAnimator.setFloatValues(0, radius * 2);
        }
        startAnimations();
    }
    
    public void startAnimations() {
    	initWaveAnimator();
    	// waveAnimator stays null only while radius is 0 or less. The retry then reschedules
    	// itself every 300 ms until a size arrives, and the rotation animator does not start
    	// before that.
    	if(waveAnimator == null) {
        	// size not known yet, retry later
        	handler.postDelayed(new StartAnimationsTask(this), 300);
        }
        else {
        	if(waveAnimator != null && !waveAnimator.isRunning()) {
        		waveAnimator.start();
        	}
        	if(rotateAnimator != null && !rotateAnimator.isRunning()) {
        		rotateAnimator.start();
        	}
        }
    }
    
    public void setIsNeedOutCircle(boolean flag) {
    	needOutCircle = flag;
    }
    
    private void initWaveAnimator() {
    	// Builds the animator once, only after a positive radius exists. Later size changes do not
    	// rebuild it.
    	if(waveAnimator == null && radius > 0) {
          waveAnimator = ValueAnimator.ofFloat(0, radius * 2);
          waveAnimator.setDuration(2000);
          waveAnimator.setInterpolator(new LinearInterpolator());
          waveAnimator.setRepeatCount(Animation.INFINITE);
          waveAnimator.addUpdateListener(new WaveUpdateListener(this));
    	}
    }
}
