/*
 * Queues feedback submissions off the calling thread and reports their outcome on the main thread.
 * The data overload takes a request from buildRequest with device, package, OS and locale details,
 * copies title, content and email onto it, and passes it to the request overload. That overload
 * submits a FeedbackTask to a shared cached thread pool. The task makes a fresh client through
 * createClient and answers through postSuccess or postFailure. Neither send method returns a
 * result.
 */
package net.talrolor;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeedbackSender
{
	public static final Logger logger = LoggerFactory.getLogger(FeedbackSender.class.getSimpleName());

	private static final ExecutorService executor = Executors.newCachedThreadPool();
	/**
	 * Bound to the main looper at class load, so notifiers posted here run their callbacks on the
	 * UI thread.
	 */
	static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void send(Context context, String url, FeedbackData data, final FeedbackCallback callback)
	{
		FeedbackRequest request = buildRequest(context);
		// A null data argument throws at this first field read, before anything is queued.
		request.setTitle(data.title);
		request.setContent(data.content);
		request.setEmail(data.email);

		send(context, url, request, callback);
	}

	public static void send(Context context, String url, FeedbackRequest request, final FeedbackCallback callback)
	{
		executor.submit(new FeedbackTask(url, request, callback));
	}

	public static FeedbackRequest buildRequest(Context context)
	{
		FeedbackRequest request = new FeedbackRequest();
		request.setDeviceId(DeviceInfo.getDeviceId(context));
		request.setPackageName(context.getPackageName());
		request.setVersionCode(DeviceInfo.getVersionCode(context));
		request.setPlatform("Android");
		request.setOsVersion(Build.VERSION.RELEASE);
		request.setModel(Build.MODEL);
		request.setLanguage(Locale.getDefault().getLanguage());
		return request;
	}

	static FeedbackClient createClient(String url)
	{
		return new HttpFeedbackClient(new HttpConnection(url, true, null));
	}

	static void postSuccess(Handler handler, FeedbackCallback callback)
	{
		handler.post(new SuccessNotifier(callback));
	}

	static void postFailure(Handler handler, FeedbackCallback callback, String errMsg)
	{
		handler.post(new FailureNotifier(callback, errMsg));
	}
}
