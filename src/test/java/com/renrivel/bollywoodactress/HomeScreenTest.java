/*
 * Checks the launcher screen: the entry grid with each name and icon, and the tap that opens
 * GallaryTabs. It also covers the Info dialog and the rate dialog shown on Back or Menu. The
 * activity is started from the package manager's launch intent, so a wrong launcher entry fails
 * every test here.
 */
package com.renrivel.bollywoodactress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import feedhost.FeedHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	/** The app starts with its feed host's stand-in serving, as the README's start command runs it. */
	@BeforeClass
	public static void startFeedHost() throws Exception {
		FeedHost.start();
	}

	/** Starts the manifest's launcher activity, as the device's launcher does. */
	static MainActivity launch() throws Exception {
		// asSubclass throws unless the launcher class is MainActivity or a subclass of it.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.renrivel.bollywoodactress");
		return (MainActivity) Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class), launch)
				.setup().get();
	}

	@Test
	public void homeGridShowsEachEntryAndOpensItsTabs() throws Exception {
		MainActivity home = launch();
		GridView grid = (GridView) home.findViewById(R.id.list);
		// 25 entries; index 24, the last, must show Vidhya Balan and a 48-pixel icon, so binding
		// reaches the final cell.
		assertEquals(25, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(24, null, grid);
		assertEquals("Vidhya Balan", ((TextView) cell.findViewById(R.id.text1)).getText().toString());
		BitmapDrawable icon = (BitmapDrawable) ((ImageView) cell.findViewById(R.id.img)).getDrawable();
		assertEquals(48, icon.getBitmap().getWidth());

		// Position 3 must arrive at GallaryTabs as its position extra, which both tabs pass on.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(GallaryTabs.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("position", -1));
	}

	@Test
	public void infoButtonOpensDialogThatCloses() throws Exception {
		MainActivity home = launch();
		// Host.press finds the button by its text, so relabelling it breaks this test.
		Host.press(home, "Info");
		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue(info.isShowing());
		// R.id.cls is the dialog's close control; clicking it must dismiss the dialog.
		info.findViewById(R.id.cls).performClick();
		assertFalse(info.isShowing());
	}

	@Test
	public void rateDialogOpensStoreOrLaterClosesHome() throws Exception {
		MainActivity home = launch();
		// Back returns true, showing the rate dialog instead of leaving at once.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog rate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Positive button: after the main looper runs, a VIEW intent for this package's store page
		// starts and home finishes.
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.renrivel.bollywoodactress",
				store.getDataString());
		assertTrue(home.isFinishing());

		// A fresh launch, since home is finishing; Menu opens the same dialog.
		MainActivity other = launch();
		assertTrue(other.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		rate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Negative button: nothing starts, but the screen still finishes.
		rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(other).getNextStartedActivity());
		assertTrue(other.isFinishing());
	}
}
