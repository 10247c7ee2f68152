/*
 * Immutable holder for a feedback title, body and email; only this package can construct it.
 */
package net.talrolor;

public class FeedbackData
{
	public final String title;
	public final String content;
	public final String email;

	FeedbackData(String title, String content, String email)
	{
		this.title = title;
		this.content = content;
		this.email = email;
	}
}
