package net.talrolor;

/**
 * Posts the request as JSON over its connection and reads the JSON answer.
 */
public class HttpFeedbackClient implements FeedbackClient
{
	private final HttpConnection connection;

	public HttpFeedbackClient(HttpConnection connection)
	{
		this.connection = connection;
	}

	@Override
	public FeedbackResponse send(FeedbackRequest request) throws Exception
	{
		return FeedbackResponse.parse(connection.request(request.toJson()));
	}
}
