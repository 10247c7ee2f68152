/*
 * Draws a circular icon with a speed string centred on it. It moves its own window by rewriting
 * the WindowManager.LayoutParams given to setParams, which must be called before the first touch.
 * Each move adds the raw finger delta to x and y. Release picks the left or right screen edge by
 * finger position, then either animates there through WindowXUpdateListener or, for a tap, jumps
 * there and runs onTap. Window updates are skipped while detached, and their exceptions are
 * ignored.
 */
package net.talrolor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 悬浮图标，点击触发操作，拖动可随意移动位置，松手后贴边
 */
public class FloatingSpeedView extends View
{

	WindowManager windowManager;
	private Paint bgPaint;

	private Bitmap iconBitmap;
	/**
	 * The 100 defaults are replaced in init by 50dp in pixels; measuring, drawing and the
	 * right-edge snap all read these.
	 */
	public int width = 100;
	public int height = 100;
	private String speedText = "0 KB/S";
	/**
	 * Raw position of the last handled event, so each move applies only the delta since then.
	 */
	private float downX = 0;
	private float downY = 0;
	WindowManager.LayoutParams layoutParams;
	private Paint textPaint;
	private boolean dragging;
	/**
	 * Raw position at finger down, kept for the whole gesture to tell a tap from a drag.
	 */
	private float touchDownRawX = 0;
	private float touchDownRawY = 0;

	public FloatingSpeedView(Context context)
	{
		super(context);
		windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		init();
	}

	public void init()
	{
		bgPaint = new Paint();
		bgPaint.setColor(ThemeUtils.getColor(getContext(), R.color.floatViewBackground));
		bgPaint.setAntiAlias(true);

		textPaint = new Paint();
		textPaint.setTextSize(spToPx(10));
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setFakeBoldText(true);

		int iconSize = dpToPx(50);
		width = iconSize;
		height = iconSize;

		// The bitmap is decoded, scaled to the square icon size, then masked to a circle of that
		// same size.
		iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.float_icon);
		iconBitmap = Bitmap.createScaledBitmap(iconBitmap, iconSize, iconSize, true);
		iconBitmap = toCircleBitmap(iconBitmap);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean consumeEvent = false;
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				downX = event.getRawX();
				downY = event.getRawY();

				touchDownRawX = event.getRawX();
				touchDownRawY = event.getRawY();

				break;
				case MotionEvent.ACTION_MOVE:
				float offX = event.getRawX() - downX;
				float offY = event.getRawY() - downY;
				// The compound assignment truncates to int: x 100 plus offX 2.7 becomes 102. The
				// 0.7 is not carried forward, because downX is reset below.
				layoutParams.x += offX;
				layoutParams.y += offY;

				setDragState(true);
				// 再更新初始点
				downX = event.getRawX();
				downY = event.getRawY();

				if(getParent() != null)
				{
					try
					{
						windowManager.updateViewLayout(this, layoutParams);
					}
					catch(Exception ignored)
					{
					}
				}

				break;
			case MotionEvent.ACTION_UP:
			{
				float rawX = event.getRawX();
				float rawY = event.getRawY();

				int fromX = layoutParams.x;
				// Chosen by finger position, not the view's. On a 1080-pixel screen, a release at
				// rawX 500 gives 0, and one at 540 or more gives 1080 minus width.
				int toX;
				// 根据松手位置，贴到左边或者右边
				if(rawX < getScreenWidth() / 2)
				{
					toX = 0;
				}
				else
				{
					toX = getScreenWidth() - width;
				}

				setDragState(false);

				// 移动超过阈值视为拖动，以动画贴边；否则视为点击
				if(Math.abs(rawX - touchDownRawX) > 6 || Math.abs(rawY - touchDownRawY) > 6)
				{
					// Distance is measured from the down point, so a finger that wanders 50 px and
					// comes back within 6 px still counts as a tap.
					ValueAnimator valueAnimator = ValueAnimator.ofInt(fromX, toX);
					valueAnimator.setDuration(300);
					valueAnimator.addUpdateListener(new WindowXUpdateListener(this));
					valueAnimator.start();
				}
				else
				{
					// Tap path: the snap is instant, and only here does the method return true.
					layoutParams.x = toX;
					consumeEvent = true;
					onTap();
					if(getParent() != null)
					{
						try
						{
							windowManager.updateViewLayout(this, layoutParams);
						}
						catch(Exception ignored)
						{
						}
					}
				}
				break;
			}
		}

		return consumeEvent;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawBitmap(iconBitmap, 0, 0, null);

		float textLen = textPaint.measureText(speedText);
		Paint.FontMetrics fontmetrics = textPaint.getFontMetrics();
		// Shifts the baseline so the text is centred vertically. With ascent -10 and descent 3, dy
		// is 3.5, so the baseline sits 3.5 px below the middle.
		float dy = -(fontmetrics.descent + fontmetrics.ascent) / 2;
		canvas.drawText(speedText, width / 2 - textLen / 2, dy + height / 2, textPaint);
	}

	public void setParams(WindowManager.LayoutParams layoutParams)
	{
		this.layoutParams = layoutParams;
	}

	public void setDragState(boolean dragging)
	{
		this.dragging = dragging;
		invalidate();
	}

	private void onTap()
	{
		Tracker.track(TrackEvents.floatViewClick);
		SessionManager.prepare(getContext().getApplicationContext());
		SessionManager.start(getContext().getApplicationContext());
	}

	private int getScreenWidth()
	{
		WindowManager wm = (WindowManager)getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	// 如果不是主线程，调用 invalidate(); 无法刷新
	public void setSpeedText(String text)
	{
		this.speedText = text;
		invalidate();
	}

	/**
	 * 将原有的bitmap加个蒙版，得到一个圆形bitmap
	 */
	private Bitmap toCircleBitmap(Bitmap bitmap)
	{
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int left = 0;
		int top = 0;
		int bottom = h;
		int right = w;
		float roundPx;
		// Centres a square of the shorter side. For 60x40, left is 10, right is 50 and the radius
		// is 20. The square icon from init takes the final else.
		if(w > h)
		{
			left = (w - h) / 2;
			right = left + h;
			roundPx = h / 2;
		}
		else
		{
			if(h > w)
			{
				top = (h - w) / 2;
				bottom = top + w;
				roundPx = w / 2;
			}
			else
			{
				roundPx = w / 2;
			}
		}

		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		Paint paint = new Paint();
		Rect rect = new Rect(left, top, right, bottom);
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);

		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// SRC_IN keeps image pixels only where the grey shape left alpha, so the grey itself never
		// shows; only its coverage matters.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	public int spToPx(float sp)
	{
		float fontScale = getContext().getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
		// Adding 0.5 before the cast rounds to nearest: 10 sp at scale 2.75 is 27.5, which becomes
		// 28.
		return (int)((sp * fontScale) + 0.5f);
	}

	public int dpToPx(float dpValue)
	{
		DisplayMetrics displayMetrics = getContext().getApplicationContext().getResources().getDisplayMetrics();
		// The cast truncates: 50 dp at density 2.625 is 131.25, which gives 131.
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics);
	}
}
