/*
 * Opens one search screen on demand and saves a picture of it, for looking at the screen by hand
 * rather than asserting anything. Extras come from -D properties in place of the host's Intent,
 * and an optional query is typed and submitted before drawing. Native graphics mode is needed so
 * that drawing the window gives real pixels.
 */
package com.huawei.it.xinsheng.app.search2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the host's part only. It runs the replacement server, builds the Intent the host
 * gives from -D properties (typeName, forumId, sortId, gid, isEnChange; query types and searches a
 * word), opens the screen and writes a PNG of its window to target/search-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchStart extends SearchTestSupport {

	@Test
	public void start() throws Exception {
		Bundle extras = new Bundle();
		// Only properties that are set become extras, so an unset gid or typeName stays missing
		// and open() picks the screen as the host would.
		for (String key : new String[] { "typeName", "forumId", "sortId", "gid" }) {
			if (System.getProperty(key) != null) {
				extras.putString(key, System.getProperty(key));
			}
		}
		// Boolean.getBoolean reads the system property, so isEnChange is true only when
		// -DisEnChange=true is given.
		extras.putBoolean("isEnChange", Boolean.getBoolean("isEnChange"));
		FragmentActivity activity = open(extras);
		String query = System.getProperty("query");
		if (query != null) {
			// The main screen's query field id is missing from the circle screen, so its absence
			// selects the circle header ids instead.
			boolean circle = activity.findViewById(2047476185) == null;
			type(activity, circle ? R.id.search_common_header_searchedt : 2047476185, query);
			activity.findViewById(circle ? R.id.search_common_header_btnsearch : 2047476181).performClick();
			// A fixed three seconds of looper time and real time lets the reply arrive and render,
			// since there is no row count to wait for here.
			long end = System.currentTimeMillis() + 3000;
			waitUntil(() -> System.currentTimeMillis() > end);
		}
		View window = activity.getWindow().getDecorView();
		// The bitmap takes the laid-out window size of the configured 360x640dp xhdpi screen.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		File png = new File("target/search-start.png");
		// The target directory must already exist or the stream cannot be opened.
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen " + activity.getClass().getSimpleName() + " drawn to " + png.getAbsolutePath());
	}
}
