package net.talrolor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's video feed and feedback servers, on a port of this machine (loopback only).
 * GET: the video JSON file it was given (404 without one). POST: a feedback as JSON; it is kept
 * and logged to stdout, answered {"code":0}, or {"code":1,...} when its "content" is missing or empty.
 * Runs on a plain JVM: java -cp target/classes net.talrolor.stub.StubServer PORT [VIDEO_JSON_FILE]
 */
public class StubServer implements HttpHandler
{
	private final HttpServer server;
	private final File videoFile;
	private final List<String> feedbacks = new CopyOnWriteArrayList<String>();

	public StubServer(int port, File videoFile) throws IOException
	{
		this.videoFile = videoFile;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
	}

	public void start()
	{
		server.start();
	}

	public void stop()
	{
		server.stop(0);
	}

	public int getPort()
	{
		return server.getAddress().getPort();
	}

	/**
	 * The JSON bodies of the feedbacks received, in order.
	 */
	public List<String> getFeedbacks()
	{
		return feedbacks;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException
	{
		byte[] answer;
		int status = 200;
		if("POST".equals(exchange.getRequestMethod()))
		{
			String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			feedbacks.add(body);
			System.out.println("feedback: " + body);
			answer = (hasContent(body) ? "{\"code\":0}" : "{\"code\":1,\"message\":\"content is empty\"}").getBytes("UTF-8");
		}
		else if(videoFile != null)
		{
			answer = Files.readAllBytes(videoFile.toPath());
		}
		else
		{
			status = 404;
			answer = "{\"code\":404,\"message\":\"no video file\"}".getBytes("UTF-8");
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	/**
	 * True when the JSON object has a "content" key whose value is not "" and not null.
	 */
	static boolean hasContent(String json)
	{
		int at = json.indexOf("\"content\"");
		while(at >= 0)
		{
			int i = skipSpace(json, at + 9);
			if(i < json.length() && json.charAt(i) == ':')
			{
				i = skipSpace(json, i + 1);
				return i < json.length() && !json.startsWith("\"\"", i) && !json.startsWith("null", i);
			}
			at = json.indexOf("\"content\"", at + 1);
		}
		return false;
	}

	private static int skipSpace(String s, int i)
	{
		while(i < s.length() && Character.isWhitespace(s.charAt(i)))
		{
			i++;
		}
		return i;
	}

	/**
	 * args: port, optional video JSON file; serves until the process is killed.
	 */
	public static void main(String[] args) throws IOException
	{
		StubServer stub = new StubServer(Integer.parseInt(args[0]), args.length > 1 ? new File(args[1]) : null);
		stub.start();
		System.out.println("stub server on port " + stub.getPort());
	}
}
