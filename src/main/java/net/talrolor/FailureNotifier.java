/*
 * Runnable that hands a stored failure message to a callback when run; a null callback makes it do
 * nothing.
 */
package net.talrolor;

final class FailureNotifier implements Runnable
{
	final FeedbackCallback callback;
	final String message;
	FailureNotifier(FeedbackCallback callback, String message)
	{
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run()
	{
		if(callback != null)
		{
			callback.onFailure(message);
		}
	}
}
