/*
 * Tests the Offline tab and OffLineImgsExpandView with the network off, so whatever they show must
 * come from disk. Two JPEGs, 30 and 31 pixels wide, are written into entry 1's folder. Widths
 * identify which file a view shows. Listing order is not fixed, so expected widths come from
 * saved, listed as the app lists the folder.
 */
package com.renrivel.bollywoodactress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.lzylst.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineGalleryTest {

	File[] saved;

	/** Two images where Save puts them for entry 1, with the network off. */
	@Before
	public void saveTwoImagesAndGoOffline() throws Exception {
		// The loader is shared across tests; clearing it makes the cells decode these files
		// instead of reusing earlier bitmaps.
		ImageLoader.getInstance().clearCache();
		File folder = new File(Environment.getExternalStorageDirectory(), "Amisha Patel");
		folder.mkdirs();
		for (int width : new int[] { 30, 31 }) {
			FileOutputStream out = new FileOutputStream(new File(folder, width + ".jpg"));
			// Only the widths 30 and 31 are compared later; the height and JPEG quality do not
			// matter.
			Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 50, out);
			out.close();
		}
		saved = folder.listFiles();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes checkInternetConnection false.
		shadowOf(connectivity).setActiveNetworkInfo(null);
	}

	/** Opens entry 1's tabs, the Online tab first as the device does, then the Offline tab. */
	static OfflineImages openOffline() {
		GallaryTabs tabs = Robolectric.buildActivity(GallaryTabs.class,
				new Intent().putExtra("position", 1)).setup().get();
		// The Online tab must be built first, since it sets LoadImages.title, which OfflineImages
		// reads as its folder name.
		Host.startTab(tabs, "Online", LoadImages.class);
		return Host.startTab(tabs, "Offline", OfflineImages.class);
	}

	static OffLineImgsExpandView tapCell(int n) {
		OfflineImages gallery = openOffline();
		GridView grid = (GridView) gallery.findViewById(R.id.off_line_list);
		// OfflineImages' listener reads only the position, so no view is needed.
		grid.performItemClick(null, n, n);
		Intent expand = shadowOf(gallery).getNextStartedActivity();
		return Robolectric.buildActivity(OffLineImgsExpandView.class, expand).setup().get();
	}

	static int shownWidth(ImageView image) {
		BitmapDrawable shown = (BitmapDrawable) image.getDrawable();
		return shown == null ? -1 : shown.getBitmap().getWidth();
	}

	@Test
	public void offlineTabShowsTheSavedImages() throws Exception {
		GridView grid = (GridView) openOffline().findViewById(R.id.off_line_list);
		assertEquals(2, grid.getAdapter().getCount());
		// Cells are laid out and loaded in the background; both must exist and show a non-empty
		// image.
		Host.await(() -> grid.getChildCount() == 2
				&& shownWidth((ImageView) grid.getChildAt(0).findViewById(R.id.image)) > 0
				&& shownWidth((ImageView) grid.getChildAt(1).findViewById(R.id.image)) > 0);
	}

	@Test
	public void tappedCellShowsThatFileAndAPositionPastTheEndShowsNothing() throws Exception {
		OffLineImgsExpandView view = tapCell(1);
		// Listing order is not fixed, so the expected width follows the name of the second listed
		// file.
		int expected = saved[1].getName().equals("30.jpg") ? 30 : 31;
		assertEquals(expected, shownWidth((ImageView) view.findViewById(R.id.off_exp_image)));

		// Position 2 is past both files; the screen must come up showing no image.
		OffLineImgsExpandView past = Robolectric.buildActivity(OffLineImgsExpandView.class,
				new Intent().putExtra("position", 2)).setup().get();
		assertNull(((ImageView) past.findViewById(R.id.off_exp_image)).getDrawable());
	}

	@Test
	public void setAsWallpaperSetsTheShownImage() throws Exception {
		OffLineImgsExpandView view = tapCell(0);
		// Checked right after the click without await, so the offline screen must set the
		// wallpaper before the click returns.
		Host.press(view, "Set as wallpaper");
		WallpaperManager wallpaper = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
		int expected = saved[0].getName().equals("30.jpg") ? 30 : 31;
		assertEquals(expected, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
	}

	@Test
	public void homeReturnsToTheHomeScreen() throws Exception {
		OffLineImgsExpandView view = tapCell(0);
		Host.press(view, "Home");
		// Home must start MainActivity and finish this screen.
		assertEquals(MainActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
		assertTrue(view.isFinishing());
	}
}
