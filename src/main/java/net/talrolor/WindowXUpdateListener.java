/*
 * Applies each frame of the snap animation by writing the animated int to the view's window x.
 */
package net.talrolor;

import android.animation.ValueAnimator;

class WindowXUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	final FloatingSpeedView floatView;

	WindowXUpdateListener(FloatingSpeedView floatView)
	{
		this.floatView = floatView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		// The cast relies on an int-valued animator, such as the one ValueAnimator.ofInt creates.
		floatView.layoutParams.x = (int)animation.getAnimatedValue();
		if(floatView.getParent() != null)
		{
			try
			{
				floatView.windowManager.updateViewLayout(floatView, floatView.layoutParams);
			}
			catch(Exception ignored)
			{
			}
		}
	}
}
