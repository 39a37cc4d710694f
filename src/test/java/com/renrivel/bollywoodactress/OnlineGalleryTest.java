/*
 * Tests the Online tab, the tab wiring, the network check, the feed parser and ImageLoader against
 * the feed host. Host hit counts are used to prove when nothing was fetched. Each test starts with
 * an empty image cache because ImageLoader is a single instance for the whole process. Thumbnails
 * are told apart by width: entry 0's are 20 and 21 pixels, and entry 1's second is 23.
 */
package com.renrivel.bollywoodactress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.lzylst.ImageLoader;
import com.android.lzylst.ParseXML;
import com.android.lzylst.Utils;

import feedhost.FeedHost;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineGalleryTest {

	/**
	 * Host path of the feeds: FEED plus a name and ".xml" is an entry's feed, and FEED plus
	 * "images/" holds its image folders.
	 */
	static final String FEED = "/AndroidApps/northactress/";

	@Before
	public void forgetImages() {
		ImageLoader.getInstance().clearCache();
	}

	/** Opens entry N's tabs, as a tap on the home grid does, and starts the Online tab. */
	static LoadImages openOnline(int position) throws Exception {
		FeedHost.start();
		GallaryTabs tabs = Robolectric.buildActivity(GallaryTabs.class,
				new Intent().putExtra("position", position)).setup().get();
		return Host.startTab(tabs, "Online", LoadImages.class);
	}

	/** Width of the image shown in cell i, or -1 while there is none. */
	static int shownWidth(GridView grid, int i) {
		View cell = grid.getChildAt(i);
		// A cell may not be laid out yet; a missing child gives -1 just like an empty image.
		Drawable image = cell == null ? null : ((ImageView) cell.findViewById(R.id.image)).getDrawable();
		return image == null ? -1 : ((BitmapDrawable) image).getBitmap().getWidth();
	}

	static ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Test
	public void tabsCarryTheEntryToBothGalleries() {
		GallaryTabs tabs = Robolectric.buildActivity(GallaryTabs.class,
				new Intent().putExtra("position", 7)).setup().get();
		// Online is current at once, so its activity and the title it sets come before Offline's.
		assertEquals("Online", tabs.getTabHost().getCurrentTabTag());
		Intent online = Host.tab(tabs, "Online");
		Intent offline = Host.tab(tabs, "Offline");
		assertEquals(LoadImages.class.getName(), online.getComponent().getClassName());
		assertEquals(OfflineImages.class.getName(), offline.getComponent().getClassName());
		assertEquals(7, online.getIntExtra("position", -1));
		assertEquals(7, offline.getIntExtra("position", -1));
	}

	@Test
	public void onlineTabShowsTheEntrysThumbnails() throws Exception {
		LoadImages gallery = openOnline(0);
		Host.await(() -> gallery.list.getAdapter() != null);
		// The static title names entry 0 once its feed has been read.
		assertEquals("Aishwarya Rai", LoadImages.title);
		assertEquals(2, gallery.list.getAdapter().getCount());
		Host.await(() -> shownWidth(gallery.list, 0) == 20 && shownWidth(gallery.list, 1) == 21);
	}

	@Test
	public void withoutNetworkOrEntriesItAsksToCheckTheNetwork() throws Exception {
		// Kept so the network can be restored for the second half.
		NetworkInfo network = connectivity().getActiveNetworkInfo();
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		// Count before opening, to prove no feed request is made while offline.
		int fetched = FeedHost.hits(FEED + "amishapatel.xml");
		LoadImages offline = openOnline(1);
		assertEquals("Check network connection", ShadowToast.getTextOfLatestToast());
		Thread.sleep(100);
		// Sleep, then drain the looper, giving any stray background fetch time to appear in the
		// count.
		Host.await(() -> true);
		assertEquals(fetched, FeedHost.hits(FEED + "amishapatel.xml"));
		// Without a network the gallery gets no adapter at all.
		assertNull(offline.list.getAdapter());

		// Entry 2 has no feed on the host: the parse gives no entries.
		shadowOf(connectivity()).setActiveNetworkInfo(network);
		ShadowToast.reset();
		LoadImages empty = openOnline(2);
		// Waits for exactly one toast, since the fetch and parse run in the background before it
		// appears.
		Host.await(() -> ShadowToast.shownToastCount() == 1);
		assertEquals("Check network connection", ShadowToast.getTextOfLatestToast());
		// The feed is requested once even though it yields nothing.
		assertEquals(1, FeedHost.hits(FEED + "priyankachopra.xml"));
		assertNull(empty.list.getAdapter());
	}

	@Test
	public void listenerClearsTheCacheAndReloadsThumbnails() throws Exception {
		LoadImages gallery = openOnline(1);
		Host.await(() -> shownWidth(gallery.list, 1) == 23);
		String thumbnail = FEED + "images/amishapatel/thumbnails/2.jpg";
		int fetched = FeedHost.hits(thumbnail);
		// Called directly with no view; it must clear the cache and reload, so the thumbnail is
		// fetched again and shown at the same width.
		gallery.listener.onClick(null);
		Host.await(() -> FeedHost.hits(thumbnail) > fetched && shownWidth(gallery.list, 1) == 23);
	}

	@Test
	public void networkMustBeConnected() {
		Context app = RuntimeEnvironment.getApplication();
		// Available but only connecting, so the check must give false.
		shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTING));
		assertFalse(Utils.checkInternetConnection(app));
	}

	@Test
	public void imageLoaderFetchesOnceAndKeepsAViewsLatestUrl() throws Exception {
		FeedHost.start();
		ImageLoader loader = ImageLoader.getInstance();
		// No screen has called init in this test, so the loader needs it here.
		loader.init(RuntimeEnvironment.getApplication());
		String host = "http://apps-host.example" + FEED + "images/aishwaryarai/";
		ImageView first = new ImageView(RuntimeEnvironment.getApplication());
		loader.DisplayImage(host + "original/1.jpg", first);
		Host.await(() -> first.getDrawable() != null);
		// Counted after the first load, to prove that the later cached display does not download
		// again.
		int fetched = FeedHost.hits(FEED + "images/aishwaryarai/original/1.jpg");

		// A view that gets a cached URL after one still loading keeps the cached image.
		ImageView second = new ImageView(RuntimeEnvironment.getApplication());
		loader.DisplayImage(host + "original/2.jpg", second);
		// 2.jpg is not cached but 1.jpg is, so the view shows 1.jpg at once and records it as its
		// URL.
		loader.DisplayImage(host + "original/1.jpg", second);
		Drawable cached = second.getDrawable();
		assertSame(((BitmapDrawable) first.getDrawable()).getBitmap(), ((BitmapDrawable) cached).getBitmap());
		// Waits until 2.jpg is requested, then lets its post run; the URL check drops it, so the
		// drawable stays the same object.
		Host.await(() -> FeedHost.hits(FEED + "images/aishwaryarai/original/2.jpg") > 0);
		Thread.sleep(100);
		Host.await(() -> true);
		assertSame(cached, second.getDrawable());
		assertEquals(fetched, FeedHost.hits(FEED + "images/aishwaryarai/original/1.jpg"));
	}

	@Test
	public void parseBuildsUrlsFromTheFolderAndLeavesMissingThumbnailsEmpty() throws Exception {
		File feed = File.createTempFile("feed", ".xml");
		// The first item has no thumbimage; the second has one padded with spaces.
		Files.write(feed.toPath(), ("<a><IndianActress><originalimage>a.jpg</originalimage>"
				+ "<name>X</name></IndianActress><IndianActress><thumbimage> b.jpg </thumbimage>"
				+ "<originalimage>b.jpg</originalimage><name>Y</name></IndianActress></a>").getBytes());
		ParseXML parser = new ParseXML();
		parser.parse(feed.toURI().toURL(), "F/");
		// A missing thumbnail becomes an empty string; the padded name is trimmed and joined after
		// the folder and "thumbnails/", and originals go under "original/".
		assertArrayEquals(new String[] { "", "F/thumbnails/b.jpg" }, ParseXML.image_urlStrings);
		assertEquals("F/original/a.jpg", parser.getList().get(0).getOrgimage_url());
		assertEquals("Y", parser.getList().get(1).getActress_name());
	}
}
