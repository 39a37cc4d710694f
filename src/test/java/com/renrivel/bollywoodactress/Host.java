/*
 * Static helpers shared by the tests. await polls a condition while running the main looper, and
 * press clicks a view found by its text. tab and startTab read and launch the content intents of
 * GallaryTabs' tabs.
 */
package com.renrivel.bollywoodactress;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** What the tests do in the host's place: wait for background work, press buttons, open tabs. */
final class Host {

	/** Runs the main looper until the condition holds, while background threads do their work. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about five seconds; each idle runs work posted to the main
		// thread, such as ImageLoader's handler posts.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// A final idle runs work posted during the last sleep, so await(() -> true) simply drains
		// the looper once.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Clicks the view that shows this text. */
	static void press(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Only the first match is clicked; get(0) throws if no view shows the text, and the
		// assertion fails if the view has no click listener.
		assertTrue(text, found.get(0).performClick());
	}

	/** The intent of a tab of GallaryTabs. */
	static Intent tab(GallaryTabs tabs, String tag) {
		TabHost tabHost = tabs.getTabHost();
		// Reads the intent a tab was given, without starting its activity.
		return shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent();
	}

	/** Starts the activity of a tab of GallaryTabs, as the device does. */
	static <T extends Activity> T startTab(GallaryTabs tabs, String tag, Class<T> type) {
		return Robolectric.buildActivity(type, tab(tabs, tag)).setup().get();
	}
}
