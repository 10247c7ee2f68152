/*
 * Worker-thread body of one submission: it sends the request through a new client and posts a
 * success or failure notifier to the main handler.
 */
package net.talrolor;

final class FeedbackTask implements Runnable
{
	final String url;
	final FeedbackRequest request;
	final FeedbackCallback callback;

	FeedbackTask(String url, FeedbackRequest request, FeedbackCallback callback)
	{
		this.url = url;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		try
		{
			FeedbackClient client = FeedbackSender.createClient(url);
			FeedbackResponse response = client.send(request);
			// Success needs a non-null response with code 0. A code of 3 reaches onFailure as "3",
			// and a null response reaches it as "null".
			if(response != null && response.getCode() == 0)
			{
				FeedbackSender.postSuccess(FeedbackSender.mainHandler, callback);
			}
			else
			{
				FeedbackSender.postFailure(FeedbackSender.mainHandler, callback, response != null ? Integer.toString(response.getCode()) : "null");
			}
		}
		catch(Exception e)
		{
			// Exceptions are logged, and the message passed on may be null.
			FeedbackSender.logger.error("feedback: ", e);
			FeedbackSender.postFailure(FeedbackSender.mainHandler, callback, e.getMessage());
		}
	}
}
