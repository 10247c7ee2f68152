package net.talrolor;

import com.ui.charge.ChargeProgressView;

/**
 * Tries the gauge's animations again once its size may be known.
 */
public class StartAnimationsTask implements Runnable
{
	final ChargeProgressView view;

	public StartAnimationsTask(ChargeProgressView owner)
	{
		view = owner;
	}

	@Override
	public void run()
	{
		view.startAnimations();
	}
}
