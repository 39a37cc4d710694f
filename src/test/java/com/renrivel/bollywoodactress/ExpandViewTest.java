/*
 * Drives ExpandView, reaching it by tapping a thumbnail in entry 0's online gallery so that the
 * activity sees the list LoadImages built. It then checks swiping, Save, Share, wallpaper and
 * Home. Images are told apart by width: entry 0's first original is 60 pixels wide and its second
 * 70. Tests needing unusual entries fill LoadImages.image_list themselves and build ExpandView
 * directly. Background results are awaited with Host.await and read from Robolectric's toast,
 * activity and wallpaper shadows.
 */
package com.renrivel.bollywoodactress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lzylst.ImageUrlVO;
import com.android.lzylst.Utils;

import feedhost.FeedHost;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExpandViewTest {

	/**
	 * Entry 0's image folder on the test host; its original/ files are the full-size images.
	 */
	static final String IMAGES = "http://apps-host.example/AndroidApps/northactress/images/aishwaryarai/";

	/** Opens entry 0's online gallery and taps its thumbnail N. */
	static ExpandView tapThumbnail(int n) throws Exception {
		LoadImages gallery = OnlineGalleryTest.openOnline(0);
		// The adapter is set only after the feed is read in the background, so the tap must wait
		// for it.
		Host.await(() -> gallery.list.getAdapter() != null);
		// No view is passed; the intent the tap started must carry n as its position.
		gallery.list.performItemClick(null, n, n);
		Intent expand = shadowOf(gallery).getNextStartedActivity();
		assertEquals(n, expand.getIntExtra("position", -1));
		// Built from the tap's intent, as the device would start it.
		return Robolectric.buildActivity(ExpandView.class, expand).setup().get();
	}

	static int shownWidth(ExpandView view) {
		BitmapDrawable image = (BitmapDrawable) ((ImageView) view.findViewById(R.id.exp_image)).getDrawable();
		// -1 while nothing is shown, so await keeps polling instead of failing on a null drawable.
		return image == null ? -1 : image.getBitmap().getWidth();
	}

	/**
	 * Down, one move and up, 0, 10 and 20 ms apart along y = 100: 300 to 100 is a right-to-left
	 * fling and 100 to 300 a left-to-right one.
	 */
	static void fling(ExpandView view, float fromX, float toX) {
		View image = view.findViewById(R.id.exp_image);
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	static File external(String name) {
		// Robolectric's external storage directory, where Save and Share write.
		return new File(Environment.getExternalStorageDirectory(), name);
	}

	@Test
	public void showsTheTappedImageAndSwipesWithinTheFeed() throws Exception {
		ExpandView view = tapThumbnail(1);
		assertEquals("Aishwarya Rai", ((TextView) view.findViewById(R.id.exp_txtHeading)).getText().toString());
		// Width 70 is the second original, so index 1 is shown.
		Host.await(() -> shownWidth(view) == 70);
		// Right to left asks for the next image; from the last one it only toasts.
		fling(view, 300, 100);
		assertEquals("This is the last image", ShadowToast.getTextOfLatestToast());
		// Left to right goes back to index 0, whose original is 60 wide.
		fling(view, 100, 300);
		Host.await(() -> shownWidth(view) == 60);
		// From index 0, another backward fling only toasts.
		fling(view, 100, 300);
		assertEquals("This is the First image", ShadowToast.getTextOfLatestToast());
		// Forward again reaches index 1's 70-pixel image, so both refusals left the position in
		// range.
		fling(view, 300, 100);
		Host.await(() -> shownWidth(view) == 70);
	}

	@Test
	public void saveWritesTheImageUnderTheEntrysName() throws Exception {
		ExpandView view = tapThumbnail(0);
		Host.press(view, "Save");
		// The toast text ends with a space, which the comparison must include.
		Host.await(() -> "Successfully saved ".equals(ShadowToast.getTextOfLatestToast()));
		// Index 0 is saved as 1.jpg in a folder named after the entry; width 60 shows that the
		// original was written, not the thumbnail.
		assertEquals(60, BitmapFactory.decodeFile(external("Aishwarya Rai/1.jpg").getPath()).getWidth());
	}

	@Test
	public void downloadRefusesANameOutsideExternalStorage() throws Exception {
		// One entry whose name climbs out of external storage; download is called directly, with
		// no tap.
		LoadImages.image_list = new ArrayList<ImageUrlVO>();
		LoadImages.image_list.add(new ImageUrlVO("", IMAGES + "original/1.jpg", "../outside"));
		ExpandView view = Robolectric.buildActivity(ExpandView.class).setup().get();
		// null means nothing was written, and no "outside" file may appear beside external
		// storage.
		assertNull(view.download(IMAGES + "original/1.jpg"));
		assertFalse(new File(Environment.getExternalStorageDirectory().getParentFile(), "outside").exists());
	}

	@Test
	public void saveAndShareTellWhenTheImageCannotBeHad() throws Exception {
		// Started here because this test never calls openOnline.
		FeedHost.start();
		// As on a device, data that is no image decodes to null.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		// An original the host lacks, an entry without one, and a page that is no image.
		LoadImages.image_list = new ArrayList<ImageUrlVO>();
		LoadImages.image_list.add(new ImageUrlVO("", IMAGES + "original/9.jpg", "Aishwarya Rai"));
		LoadImages.image_list.add(new ImageUrlVO("", "", "Aishwarya Rai"));
		LoadImages.image_list.add(new ImageUrlVO("", "http://apps-host.example" + OnlineGalleryTest.FEED + "aishwaryarai.xml", "Aishwarya Rai"));
		// Index 0 (missing on the host) and index 1 (empty URL) must both end in the save-failure
		// toast.
		for (int n = 0; n < 2; n++) {
			ExpandView view = Robolectric.buildActivity(ExpandView.class, new Intent().putExtra("position", n)).setup().get();
			Host.press(view, "Save");
			Host.await(() -> "Failed to save image ".equals(ShadowToast.getTextOfLatestToast()));
		}
		// Index 2 answers with feed XML, which decodes to null, so Share must fail and start no
		// chooser.
		ExpandView view = Robolectric.buildActivity(ExpandView.class, new Intent().putExtra("position", 2)).setup().get();
		Host.press(view, "Share");
		Host.await(() -> "Failed to share image ".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(view).getNextStartedActivity());
	}

	@Test
	public void shareSendsTheImageAsJpegWithTheComposedText() throws Exception {
		ExpandView view = tapThumbnail(0);
		Host.press(view, "Share");
		// Share works in the background; peek waits without taking the intent that the next line
		// reads.
		Host.await(() -> shadowOf(view).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(view).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, which carries the JPEG type, subject and composed
		// text.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).length() > 0);
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(view.getString(R.string.email_details)));
		// The app name and the regards line must be joined by a single newline.
		assertTrue(text.contains(view.getString(R.string.app_name) + "\n" + view.getString(R.string.email_regards)));
		// Share writes temporary_file.jpg; width 60 shows it holds index 0's original.
		assertEquals(60, BitmapFactory.decodeFile(external("temporary_file.jpg").getPath()).getWidth());
	}

	@Test
	public void setAsWallpaperSetsTheShownImage() throws Exception {
		ExpandView view = tapThumbnail(1);
		Host.press(view, "Set as wallpaper");
		WallpaperManager wallpaper = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
		// Set in the background, so the system bitmap stays null until then; width 70 shows index
		// 1's original was used.
		Host.await(() -> shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
		assertEquals(70, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
	}

	@Test
	public void overlayScalesTheImageIntoTheCentre() {
		// A red 10x10 image scaled to 20x10 into a 100x80 blank lands at offsets (40, 35). Red
		// then spans x 40 to 59 and y 35 to 44. The pixels just left of x 40 and just below y 44
		// stay 0.
		Bitmap image = Utils.createNewBitmap(10, 10);
		image.eraseColor(Color.RED);
		Bitmap placed = Utils.overlayIntoCentre(Utils.createNewBitmap(100, 80), image, 20, 10);
		assertEquals(100, placed.getWidth());
		assertEquals(Color.RED, placed.getPixel(40, 35));
		assertEquals(Color.RED, placed.getPixel(59, 44));
		assertEquals(0, placed.getPixel(39, 35));
		assertEquals(0, placed.getPixel(59, 45));
	}

	@Test
	public void homeReturnsToTheHomeScreen() throws Exception {
		ExpandView view = tapThumbnail(0);
		Host.press(view, "Home");
		// Home must start MainActivity and also finish this screen.
		assertEquals(MainActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
		assertTrue(view.isFinishing());
	}
}
