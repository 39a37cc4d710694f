/*
 * Keeps one shared loader that fetches bitmaps by URL on a pool of three worker threads and posts
 * each result to the main looper. DisplayImage first records the view's latest URL. It answers
 * from memoryCache when it can, and otherwise queues load, which downloads, decodes and caches the
 * bitmap. The posted result is shown only if the view still maps to that URL. handler stays null
 * until init runs, so init must come before any load finishes.
 */
package com.android.lzylst;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images by URL on background threads and shows them in ImageViews on the UI thread. What
 * it loaded is kept by URL, so a URL is fetched once until clearCache.
 */
public class ImageLoader {

	private static ImageLoader instance;

	/**
	 * Read and written by the UI thread and the workers, hence synchronized; entries stay until
	 * clearCache, with no size limit.
	 */
	private final Map<String, Bitmap> memoryCache = Collections
			.synchronizedMap(new HashMap<String, Bitmap>());
	/** The URL each view was last given; a load for any other URL is not shown in it. */
	private final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	/**
	 * Static, so every ImageLoader, subclass instances included, shares these three workers and at
	 * most three loads run at once.
	 */
	private static final ExecutorService executorService = Executors.newFixedThreadPool(3);
	private Handler handler;

	protected ImageLoader() {
	}

	/**
	 * Synchronized so that concurrent first calls still get one object; instances made with new
	 * elsewhere are separate from it.
	 */
	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * Loaded images are handed to the main thread of this context. Call it before DisplayImage.
	 */
	public void init(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		// Recorded before anything else, so a load still running for an earlier URL sees the
		// change and is not shown here.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		// Clears a recycled cell so it does not keep its previous image while the new one loads.
		imageView.setImageDrawable(null);
		executorService.submit(new Runnable() {
			public void run() {
				final Bitmap loaded = load(url);
				handler.post(new Runnable() {
					public void run() {
						// Runs on the main thread; if the view was given another URL meanwhile,
						// this result is dropped, and a failed load passes null on.
						if (url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	private Bitmap load(String url) {
		// Checked again because another worker may have cached this URL after DisplayImage looked.
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap == null) {
			try {
				InputStream in = new URL(url).openStream();
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
				// decodeStream gives null for data it cannot decode; null is never cached, so the
				// URL is tried again next time.
				if (bitmap != null) {
					memoryCache.put(url, bitmap);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * Views already showing a bitmap keep it; the next DisplayImage for a URL downloads it again.
	 */
	public void clearCache() {
		memoryCache.clear();
	}
}
