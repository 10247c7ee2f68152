/*
 * Tests FeedbackSender.send against a local StubServer that setUp starts and tearDown stops for
 * each test. The send helper starts a request and then polls the RecordingCallback, idling the
 * main looper between waits so callbacks posted to the main thread can run. The first test reads
 * the JSON the server received, and the second expects failures for empty content and for a
 * stopped server.
 */
package net.talrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;


import net.talrolor.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FeedbackSenderTest
{
	private Application app;
	private StubServer server;
	private String url;

	@Before
	public void setUp() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		// The url is built from getPort() only after start, so the test never hardcodes a port.
		server = new StubServer(0, null);
		server.start();
		url = "http://127.0.0.1:" + server.getPort() + "/feedback";
	}

	@After
	public void tearDown()
	{
		server.stop();
	}

	@Test
	public void filledFeedbackReachesServerAndSucceeds() throws Exception
	{
		// Fixes ANDROID_ID so that the deviceId field in the posted JSON can be compared with a
		// known value.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
		FeedbackData data = new FeedbackDataBuilder().setTitle("Hello").setContent("It works").setEmail("a@b.c").build();
		RecordingCallback callback = send(data);
		assertTrue(callback.succeeded);
		assertNull(callback.failure);
		assertEquals(1, server.getFeedbacks().size());
		JSONObject sent = new JSONObject(server.getFeedbacks().get(0));
		assertEquals("Hello", sent.getString("title"));
		assertEquals("device-42", sent.getString("deviceId"));
		// Package name and version code are expected to describe the test application itself.
		assertEquals("net.talrolor", sent.getString("packageName"));
		assertEquals(1, sent.getInt("versionCode"));
	}

	@Test
	public void emptyContentAndClosedPortFail() throws Exception
	{
		RecordingCallback empty = send(new FeedbackDataBuilder().setTitle("No text").setContent("").build());
		assertFalse(empty.succeeded);
		// Empty content has to end in onFailure rather than onSuccess, and the message is pinned
		// to exactly "1".
		assertEquals("1", empty.failure);

		// The same url now has no listener behind it; tearDown will still call stop a second time.
		server.stop();
		RecordingCallback closed = send(new FeedbackDataBuilder().setTitle("t").setContent("c").build());
		assertFalse(closed.succeeded);
		assertNotNull(closed.failure);
		assertFalse(closed.failure.isEmpty());
	}

	private RecordingCallback send(FeedbackData data) throws InterruptedException
	{
		RecordingCallback callback = new RecordingCallback();
		FeedbackSender.send(app, url, data, callback);
		// Waits at most 400 times 25 ms, about 10 seconds; each idleMainLooper runs whatever the
		// sender has posted to the main thread by then.
		for(int i = 0; i < 400 && !callback.done; i++)
		{
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
		// Fails the test when time runs out instead of returning a callback that was never called.
		assertTrue("no callback", callback.done);
		return callback;
	}

	private static class RecordingCallback extends FeedbackCallback
	{
		/**
		 * Set by either outcome, so the polling loop ends on success or failure; succeeded and
		 * failure tell which outcome happened.
		 */
		boolean done;
		boolean succeeded;
		String failure;

		@Override
		public void onSuccess()
		{
			succeeded = true;
			done = true;
		}

		@Override
		public void onFailure(String msg)
		{
			failure = msg;
			done = true;
		}
	}
}
