/*
 * Stateless static helpers: a connectivity check, and building and composing ARGB_8888 bitmaps.
 */
package com.android.lzylst;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check and the bitmap helpers that the wallpaper code uses.
 */
public class Utils {

	/**
	 * True when there is an active network and it is connected.
	 */
	public static boolean checkInternetConnection(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A network that exists but is still connecting counts as offline.
		return info != null && info.isConnected();
	}

	public static Bitmap createNewBitmap(int width, int height) {
		return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Draws bitmap, scaled to width x height, in the centre of blank and returns blank.
	 */
	public static Bitmap overlayIntoCentre(Bitmap blank, Bitmap bitmap,
			int width, int height) {
		// blank must be mutable for the Canvas, as createNewBitmap's result is. For a 100x80 blank
		// and width 20, height 10, the offsets are (100-20)/2 = 40 and (80-10)/2 = 35. The image
		// then covers x 40 to 59 and y 35 to 44. A size larger than blank gives negative offsets
		// and is clipped at its edges.
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		new Canvas(blank).drawBitmap(scaled, (blank.getWidth() - width) / 2f,
				(blank.getHeight() - height) / 2f, null);
		return blank;
	}
}
