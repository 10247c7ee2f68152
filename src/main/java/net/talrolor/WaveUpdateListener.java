package net.talrolor;

import android.animation.ValueAnimator;

import com.ui.charge.ChargeProgressView;

/**
 * Sets the gauge's wave offset to the animated value and redraws it.
 */
public class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	final ChargeProgressView view;

	public WaveUpdateListener(ChargeProgressView owner)
	{
		view = owner;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		ChargeProgressView.setWaveOffset(view, (float) animation.getAnimatedValue());
		view.invalidate();
	}
}
