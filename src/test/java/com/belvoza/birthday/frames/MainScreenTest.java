/*
 * Robolectric tests of the main screen against a local HttpServer. The server returns the sample
 * feed for /apps.xml, a two-app feed for /two.xml and 404 for anything else. AsyncTasks run in
 * place, so the feed has loaded by the time setup returns. The tests check the list and its four
 * buttons, a short feed, the offline case, an unreadable feed and the exit dialog.
 */
package com.belvoza.birthday.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The main screen: the more-apps list from the feed, its four buttons, and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private HttpServer server;
	/**
	 * Counts every request, so the offline test can prove that none was made.
	 */
	private final AtomicInteger requests = new AtomicInteger();
	private String base;

	@Before
	public void serveFeeds() throws Exception {
		// Read from a path relative to the working directory. The tests expect four apps in it,
		// the first named "Cake Frames".
		byte[] sample = Files.readAllBytes(Paths.get("stubs/feed/apps.xml"));
		byte[] two = ("<apps><app name=\"One\" url=\"http://one.example/\"/>"
				+ "<app name=\"Two\" url=\"http://two.example/\"/></apps>").getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system pick a free port, and the server listens only on loopback.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			String path = exchange.getRequestURI().getPath();
			byte[] body = path.equals("/apps.xml") ? sample : path.equals("/two.xml") ? two : null;
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			// Ends every exchange, including a 404 where no body stream was opened.
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// LoadDataTask runs at once, so the list is loaded when onCreate returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// appList is static, so each test starts with a new empty list.
		MainActivity.appList = new ArrayList<AppItem>();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private MainActivity start(String feed) {
		// Set before the activity is built, because onCreate starts the load.
		XmlDataParser.feedAddress = base + feed;
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Returns the data of the ACTION_VIEW intent the click started, or null when the click started
	 * nothing.
	 */
	private String opened(MainActivity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void feedFillsTheListAndEachButtonOpensItsApp() {
		MainActivity activity = start("/apps.xml");
		assertEquals(4, MainActivity.appList.size());
		assertEquals("Cake Frames", MainActivity.appList.get(0).getAppName());
		int[] buttons = {R.id.app1, R.id.app2, R.id.app3, R.id.app4};
		for (int i = 0; i < 4; i++) {
			assertEquals(MainActivity.appList.get(i).getAppUrl(), opened(activity, buttons[i]));
		}
	}

	@Test
	public void shortFeedLeavesTheLastButtonsIdle() {
		// With only two apps, the third and fourth buttons start nothing.
		MainActivity activity = start("/two.xml");
		assertEquals("http://two.example/", opened(activity, R.id.app2));
		assertNull(opened(activity, R.id.app3));
		assertNull(opened(activity, R.id.app4));
	}

	@Test
	public void offlineNoLoadIsTried() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, NetworkChecker reports offline and the server sees no request.
		shadowOf(connectivity).setDefaultNetworkActive(false);
		start("/apps.xml");
		assertEquals(0, requests.get());
		assertTrue(MainActivity.appList.isEmpty());
	}

	@Test
	public void unreadableFeedFailsAndKeepsTheList() {
		MainActivity activity = start("/missing.xml");
		List<AppItem> before = MainActivity.appList;
		// A 404 makes doInBackground return false, and the list object stays the same one.
		assertFalse(new LoadDataTask(activity).doInBackground());
		assertSame(before, MainActivity.appList);
	}

	@Test
	public void backAsksBeforeExit() {
		MainActivity activity = start("/apps.xml");
		// The first Back and no keep the screen open; the second Back and yes close the dialog and
		// finish the activity.
		activity.onBackPressed();
		assertTrue(activity.exitDialog.isShowing());
		activity.exitDialog.findViewById(R.id.no).performClick();
		assertFalse(activity.exitDialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		activity.exitDialog.findViewById(R.id.yes).performClick();
		assertFalse(activity.exitDialog.isShowing());
		assertTrue(activity.isFinishing());
	}
}
