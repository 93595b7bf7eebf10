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

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import searchserver.SearchServer;

/**
 * What the host does for every test and for the start: runs the replacement search server on a
 * free loopback port, points the module at it, and opens a screen with the host's Intent extras.
 */
public abstract class SearchTestSupport {

	protected static SearchServer server;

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
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Types into the field as a user does: it takes the focus (which Robolectric records itself) and gets the text. */
	public static EditText type(Activity activity, int editId, String text) {
		EditText edit = (EditText) activity.findViewById(editId);
		edit.requestFocus();
		shadowOf(activity).setCurrentFocus(edit);
		edit.setText(text);
		return edit;
	}

	/** The first fragment of that type, searched through the fragment managers and their children. */
	public static <T> T findFragment(FragmentManager fm, Class<T> type) {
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
		Class<? extends Activity> screen = extras.getString("gid") != null && extras.getString("typeName") == null
				? CircleLocalSearchActivity.class : SearchMainActivity.class;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
		controller.windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return (FragmentActivity) controller.get();
	}
}
