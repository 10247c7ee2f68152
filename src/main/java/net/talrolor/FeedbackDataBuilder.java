/*
 * Fluent builder: each setter stores one value and returns the same builder, and build copies the
 * current values into a new FeedbackData. Unset fields stay null, and one builder may build
 * repeatedly.
 */
package net.talrolor;

public class FeedbackDataBuilder
{
	private String title;
	private String content;
	private String email;

	public FeedbackDataBuilder setTitle(String title)
	{
		this.title = title;
		return this;
	}

	public FeedbackDataBuilder setContent(String content)
	{
		this.content = content;
		return this;
	}

	public FeedbackDataBuilder setEmail(String email)
	{
		this.email = email;
		return this;
	}

	public FeedbackData build()
	{
		return new FeedbackData(title, content, email);
	}
}
