/*
 * Runnable that calls onSuccess on its callback when run, and does nothing if the callback is
 * null.
 */
package net.talrolor;

final class SuccessNotifier implements Runnable
{
	final FeedbackCallback callback;
	SuccessNotifier(FeedbackCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void run()
	{
		if(callback != null)
		{
			callback.onSuccess();
		}
	}
}
