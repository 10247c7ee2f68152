/*
 * Opens a new HttpURLConnection for each request, sets timeouts, method and headers, writes a JSON
 * body for a POST, and returns the whole response decoded as UTF-8.
 */
package net.talrolor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One HTTP request: a POST of a JSON body, or a GET; returns the response body.
 */
public class HttpConnection
{
	/**
	 * Applied to both connect and read, so a stalled request may wait about 15 s in each stage.
	 */
	private static final int TIMEOUT_MS = 15000;

	private final String url;
	private final boolean post;
	private final Map<String, String> headers;

	public HttpConnection(String url, boolean post, Map<String, String> headers)
	{
		this.url = url;
		this.post = post;
		this.headers = headers;
	}

	/**
	 * The body is sent only for a POST; throws on connection failure or a non-2xx status.
	 */
	public String request(String body) throws IOException
	{
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try
		{
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setRequestMethod(post ? "POST" : "GET");
			if(headers != null)
			{
				for(Map.Entry<String, String> header : headers.entrySet())
				{
					// These are set before the POST headers, so a Content-Type given here is
					// replaced by the JSON one.
					conn.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			if(post)
			{
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream out = conn.getOutputStream();
				// A null body posts zero bytes; the string is encoded as UTF-8 to match the
				// declared charset.
				out.write((body != null ? body : "").getBytes("UTF-8"));
				out.close();
			}
			int status = conn.getResponseCode();
			// Only a 2xx status reads the body; e.g. a 404 throws IOException naming the status
			// and URL.
			if(status < 200 || status >= 300)
			{
				throw new IOException("HTTP " + status + " from " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while((n = in.read(buffer)) != -1)
			{
				bytes.write(buffer, 0, n);
			}
			in.close();
			// Decoded as UTF-8 whatever charset the server declares.
			return bytes.toString("UTF-8");
		}
		finally
		{
			// Runs on success and on any exception, releasing the connection.
			conn.disconnect();
		}
	}
}
