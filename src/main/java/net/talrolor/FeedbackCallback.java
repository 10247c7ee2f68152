/*
 * Subclasses must implement success handling; failure handling is optional and ignored by default.
 */
package net.talrolor;

public abstract class FeedbackCallback
{
	public abstract void onSuccess();

	public void onFailure(String msg)
	{
	}
}
