package net.talrolor;

/**
 * Sends one feedback request and returns the server's answer.
 */
public interface FeedbackClient
{
	FeedbackResponse send(FeedbackRequest request) throws Exception;
}
