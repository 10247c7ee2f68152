package net.talrolor;

import android.animation.ValueAnimator;

import com.ui.charge.ChargeProgressView;

/**
 * Sets the gauge's rotation to the animated angle and redraws it.
 */
public class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	final ChargeProgressView view;

	public RotationUpdateListener(ChargeProgressView owner)
	{
		view = owner;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		ChargeProgressView.setRotationAngle(view, (float) animation.getAnimatedValue());
		view.invalidate();
	}
}
