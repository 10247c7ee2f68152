/*
 * Wraps the integer code parsed from the feedback server's JSON answer.
 */
package net.talrolor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The feedback server's answer, {"code":N,...}; code 0 means accepted.
 */
public class FeedbackResponse
{
	private final int code;

	FeedbackResponse(int code)
	{
		this.code = code;
	}

	static FeedbackResponse parse(String body) throws JSONException
	{
		// Throws JSONException when the body is not a JSON object or has no numeric "code", e.g.
		// {"msg":"x"}.
		return new FeedbackResponse(new JSONObject(body).getInt("code"));
	}

	public int getCode()
	{
		return code;
	}
}
