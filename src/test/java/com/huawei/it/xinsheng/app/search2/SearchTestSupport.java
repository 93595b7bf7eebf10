/*
 * Setup the tests share: one search server per test class on a free loopback port, whose address
 * reaches the module through the xinsheng.baseUrl property. open() builds the screen from extras
 * the way the host chooses it, type() and waitUntil() let tests act and wait while replies come in
 * on other threads, and findFragment() looks through nested fragment managers.
 * leaveBeforeSearchFails() swaps in a socket that answers only after the screen is destroyed, so a
 * late failure can be checked.
 */
package com.huawei.it.xinsheng.app.search2;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.huawei.it.xinsheng.app.search2.activity.CircleLocalSearchActivity;
import com.huawei.it.xinsheng.app.search2.activity.SearchMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import searchserver.SearchServer;

/**
 * What the host does for every test and for the start: runs the replacement search server on a
 * free loopback port, points the module at it, and opens a screen with the host's Intent extras.
 */
public abstract class SearchTestSupport {

	/**
	 * Shared by every test of a class and replaced by the next class's startServer().
	 */
	protected static SearchServer server;
	/** The screen last opened by open(). */
	protected static ActivityController<? extends Activity> controller;

	@BeforeClass
	public static void startServer() {
		server = SearchServer.start(0);
		System.setProperty("xinsheng.baseUrl", "http://127.0.0.1:" + server.getPort());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Runs the main looper, time included, until the condition holds (network replies arrive from other threads). */
	public static void waitUntil(BooleanSupplier condition) {
		// Ten seconds of wall time at most; each round advances the looper clock by 50 ms, so
		// posted delays also run out.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				// The short real sleep lets network threads deliver their replies between looper
				// runs.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Types into the field as a user does: it takes the focus (which Robolectric records itself) and gets the text. */
	public static EditText type(Activity activity, int editId, String text) {
		EditText edit = (EditText) activity.findViewById(editId);
		// Robolectric records the view focus itself; the shadow's current focus is also set for
		// code that asks the activity.
		edit.requestFocus();
		shadowOf(activity).setCurrentFocus(edit);
		edit.setText(text);
		return edit;
	}

	/** The first fragment of that type, searched through the fragment managers and their children. */
	public static <T> T findFragment(FragmentManager fm, Class<T> type) {
		// A null fragment list counts as empty and null entries are skipped; the search is depth
		// first, so a direct match wins over one inside an earlier fragment's children.
		for (Fragment fragment : fm.getFragments() == null ? new ArrayList<Fragment>() : fm.getFragments()) {
			if (type.isInstance(fragment)) {
				return type.cast(fragment);
			}
			T child = fragment == null ? null : findFragment(fragment.getChildFragmentManager(), type);
			if (child != null) {
				return child;
			}
		}
		return null;
	}

	/** Opens SearchMainActivity, or CircleLocalSearchActivity when the extras carry a gid and no typeName, as the host does. */
	public static FragmentActivity open(Bundle extras) {
		// Only a gid without a typeName opens the circle screen; a gid together with a typeName
		// still opens the main screen.
		Class<? extends Activity> screen = extras.getString("gid") != null && extras.getString("typeName") == null
				? CircleLocalSearchActivity.class : SearchMainActivity.class;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
		// setup() runs create, start, post-create, resume and visible; window focus and 100 ms of
		// looper time then let first-draw work run.
		controller = Robolectric.buildActivity(screen, intent).setup();
		controller.windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return (FragmentActivity) controller.get();
	}

	/**
	 * Runs the search against a server that holds the request until the user has left the screen,
	 * then fails it with no message; the generic failure text is toasted.
	 */
	public static void leaveBeforeSearchFails(Runnable search, int failedText) throws IOException {
		String base = System.getProperty("xinsheng.baseUrl");
		// A one-off loopback socket stands in for the server, so the request can be held until
		// after the screen is gone.
		try (ServerSocket failing = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			// accept() gives up after ten seconds if the search never sends a request.
			failing.setSoTimeout(10000);
			System.setProperty("xinsheng.baseUrl", "http://127.0.0.1:" + failing.getLocalPort());
			search.run();
			// Runs the click's posted work so the request is actually sent before accept().
			shadowOf(Looper.getMainLooper()).idle();
			try (Socket request = failing.accept()) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(request.getInputStream(), StandardCharsets.US_ASCII));
				// Reads the request line and headers up to the blank line that ends them, so the
				// reply is written only after the request is complete.
				while (!reader.readLine().isEmpty()) {
					// the request line and headers
				}
				// The screen is destroyed before the 500 reply is written, so the failure reaches
				// code whose screen has already closed.
				controller.pause().stop().destroy();
				request.getOutputStream().write("HTTP/1.1 500\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			}
		} finally {
			// The old address is restored even when accept() times out.
			System.setProperty("xinsheng.baseUrl", base);
		}
		String text = RuntimeEnvironment.getApplication().getString(failedText);
		waitUntil(() -> ShadowToast.showedToast(text));
	}
}
