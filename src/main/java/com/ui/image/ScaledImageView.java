/*
 * Measures to the full width offered and a height that keeps the drawable's aspect ratio. Without
 * a drawable it falls back to normal ImageView measuring.
 */
package com.ui.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaledImageView extends ImageView
{
    public ScaledImageView(Context context)
    {
        super(context);
    }

    public ScaledImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ScaledImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        Drawable d = getDrawable();

        if (d != null)
        {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored. For example, width 300 with a 400×250 drawable gives
            // ceil(300*250/400) = ceil(187.5) = 188.
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
