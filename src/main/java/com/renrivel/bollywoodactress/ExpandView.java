/*
 * Reads an index from the launching intent's "position" extra, looks it up in the shared
 * LoadImages.image_list and shows that entry's full-size image through SubProductsExpImageLoader.
 * The save, share and wallpaper buttons each start a fresh AsyncTask that downloads strURL again
 * off the UI thread, then closes a progress dialog and reports back on the UI thread. The fields
 * position, strURL and actress_name are shared state: swipes rewrite them, and the tasks read them
 * when their background work starts. Saving writes into an external-storage folder named after the
 * actress, and only after checking that the resolved path stays under the storage root.
 */
package com.renrivel.bollywoodactress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lzylst.ImageUrlVO;
import com.android.lzylst.SubProductsExpImageLoader;
import com.android.lzylst.Utils;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Shows one entry of LoadImages.image_list at full size. It can save it, share it or set it
 * as wallpaper, and a sideways swipe steps to the neighbouring entry.
 */
public class ExpandView extends Activity {

	private ExpandView _activity;
	private boolean network_status = false;
	String url_xmlpath = "http://apps-host.example/AndroidApps/northactress";
	private String strURL;
	private FileOutputStream fileOutputStream;
	/**
	 * Screen size in pixels, taken once in onCreate and passed to Utils.overlayIntoCentre when a
	 * wallpaper is built.
	 */
	private int width, height;
	private Display display;
	/**
	 * Index into LoadImages.image_list. The swipe handler only moves it when the result stays
	 * within 0 and size minus one.
	 */
	private int position;
	/**
	 * Names the save folder under external storage. An empty name makes that folder the storage
	 * root itself.
	 */
	private String actress_name;
	private ImageUrlVO imageUrlVO;
	private SubProductsExpImageLoader imgLoader;
	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.expaand_view);
		_activity = this;

		display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// getInt returns 0 when the key is missing, so a missing extra opens the first entry.
			position = extras.getInt("position");
		}

		Toast.makeText(getApplicationContext(), "Loading Please wait",
				Toast.LENGTH_LONG).show();

		imageView = (ImageView) findViewById(R.id.exp_image); // Image
		TextView exp_txtHeading = (TextView) findViewById(R.id.exp_txtHeading); // Heading
		// The heading comes from the static LoadImages.title, not from the selected entry.
		exp_txtHeading.setText(LoadImages.title);

		// Throws if position lies outside LoadImages.image_list.
		imageUrlVO = LoadImages.image_list.get(position);

		imgLoader = new SubProductsExpImageLoader(ExpandView.this);
		strURL = imageUrlVO.getOrgimage_url();
		actress_name = imageUrlVO.getActress_name();

		Log.d("strURL ::: ", " strURL :::: " + strURL + " Position ::: "
				+ position);

		imgLoader.DisplayImage(strURL, imageView);
		
		// Every touch on the image goes to the gesture detector, which handles only flings.
		// Returning true consumes the touch, so the detector receives the whole down, move and up
		// sequence that a fling needs.
		imageView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				gdt.onTouchEvent(event);
				return true;
			}
		});

		
		AdView adview = (AdView)findViewById(R.id.adView2);
		AdRequest re = new AdRequest();
		re.setGender(AdRequest.Gender.FEMALE);
		adview.loadAd(re);
	}

	// btnsave onclick event
	public void btnsaveClick(View v) {

		// Connectivity is checked only when the button is pressed; the task itself does not check
		// again.
		network_status = Utils.checkInternetConnection(_activity);
		if (network_status) {
			try {
				// An AsyncTask can run only once, so each click creates a new one.
				new DownloadImageToSave().execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(getApplicationContext(),
					"Check network connection", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Runs on the background thread and returns the saved file name, which includes its leading
	 * slash, or null on any failure. For example, a URL whose path is "/imgs/original/a.jpg" with
	 * actress_name "X" gives filename "/a.jpg" and a file at X/a.jpg under the external storage
	 * root.
	 */
	public String download(String url) {

		URL myFileUrl = null;
		String filename = null;
		String filepath = null;
		try {

			File baseFolder = Environment.getExternalStorageDirectory();
			File mFolder = new File(baseFolder,actress_name);

			myFileUrl = new URL(url);
			filename = myFileUrl.getFile();
			// The substring keeps the slash, so the concatenation below needs no separator. A URL
			// with no slash in its path makes substring(-1) throw, and the outer catch then
			// returns null.
			filename = filename.substring(filename.lastIndexOf("/"));

			filepath = mFolder + filename;

			// Canonical paths resolve ".." and symbolic links, so a name that resolves outside
			// external storage is refused. The folder may equal the root, but the file itself must
			// lie strictly inside it.
			if (!isWithin(baseFolder, mFolder, true)
					|| !isWithin(baseFolder, new File(filepath), false)) {
				throw new IOException("Invalid image location: " + filepath);
			}

			// Creates folder if it was not exists
			mFolder.mkdirs();

			try {

				InputStream input = myFileUrl.openStream();
				// decodeStream gives null for data it cannot decode, which falls through to the
				// final return of null.
				Bitmap bitmap = BitmapFactory.decodeStream(input);
				input.close();
				if (bitmap != null) {
					fileOutputStream = new FileOutputStream(filepath);
					// The image is always re-encoded as JPEG at quality 50, whatever the source
					// format or the file extension.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 50,
							fileOutputStream);
					fileOutputStream.close();
					return filename;
				}

			} catch (Exception e) {
				// This catch returns null without logging, unlike the outer catches.
				return null;
			}

		} catch (MalformedURLException e) {
			Log.w("", "Could not save image with url: " + url, e);
		} catch (Exception e) {
			Log.w("", "Could not save image with url: " + url, e);
		}
		return null;
	}

	/**
	 * For example, with base "/sdcard", the target "/sdcard/X" matches the prefix "/sdcard/" and
	 * passes, but "/sdcardX/a" fails. Appending the separator is what rejects such sibling names,
	 * and a base already ending in one, such as "/", is not doubled.
	 */
	private static boolean isWithin(File base, File target, boolean allowSame)
			throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		if (allowSame && targetPath.equals(basePath)) {
			return true;
		}
		String prefix = basePath.endsWith(File.separator) ? basePath
				: basePath + File.separator;
		return targetPath.startsWith(prefix);
	}

	// btnShare click event
	public void btnShareClick(View v) {

		// Unlike save and wallpaper there is no connectivity check here, so being offline shows up
		// only as the failure toast.
		new DownloadImageToShare().execute();

	}

	// btnset as wall click event
	public void btnSetasWallClick(View v) {
		network_status = Utils.checkInternetConnection(_activity);
		if (network_status) {
			new DownloadImageToSetWall().execute();
		} else {
			Toast.makeText(getApplicationContext(),
					"Check network connection", Toast.LENGTH_LONG).show();
		}

	}

	// download as AsyncTask
	private class DownloadImageToSave extends AsyncTask<String, String, String> {
		private ProgressDialog mDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDialog = ProgressDialog.show(ExpandView.this, "",
					"Saving image please wait...");
		}

		@Override
		protected String doInBackground(String... aurl) {

			// Reads strURL when the background work starts, so it uses whatever entry is current
			// at that moment.
			return download(strURL);
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			mDialog.dismiss();
			Toast.makeText(getApplicationContext(),
					result != null ? "Successfully saved " : "Failed to save image ",
					Toast.LENGTH_LONG).show();
		}
	}

	// set as wall paper as AsyncTask
	private class DownloadImageToSetWall extends
			AsyncTask<String, String, String> {
		private ProgressDialog mDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDialog = ProgressDialog.show(ExpandView.this, "", "Please wait...");
		}

		@Override
		protected String doInBackground(String... aurl) {
			// The wallpaper is set from this background thread, and success is reported by
			// returning strURL as a non-null marker.
			WallpaperManager myWallpaperManager = WallpaperManager
					.getInstance(getApplicationContext());

			try {
				URL url = new URL(strURL);
				InputStream input = url.openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(input);
				input.close();
				if (bitmap == null) {
					return null;
				}

				try {
					// When both desired dimensions are positive, Utils combines a new bitmap of
					// that size with the download and the screen size. A zero or negative value
					// means the launcher states no preference, so the download is set as it is.
					if (myWallpaperManager.getDesiredMinimumWidth() > 0
							&& myWallpaperManager.getDesiredMinimumHeight() > 0) {

						Bitmap blank = Utils.createNewBitmap(myWallpaperManager
								.getDesiredMinimumWidth(), myWallpaperManager
								.getDesiredMinimumHeight());

						Bitmap overlay = Utils.overlayIntoCentre(blank, bitmap,
								width, height);

						myWallpaperManager.setBitmap(overlay);

					} else {
						myWallpaperManager.setBitmap(bitmap);
					}
					return strURL;
				} catch (IOException e) {
					e.printStackTrace();
				}

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Reached on any exception or failed decode, and onPostExecute then shows the failure
			// toast.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			mDialog.dismiss();
			Toast.makeText(getApplicationContext(),
					result != null ? "Wallpaper applied" : "Failed to set wallpaper",
					Toast.LENGTH_SHORT).show();
		}
	}

	// share as AsyncTask
	private class DownloadImageToShare extends
			AsyncTask<String, String, String> {
		private ProgressDialog mDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDialog = ProgressDialog.show(ExpandView.this, "", "Please wait...");
		}

		@Override
		protected String doInBackground(String... aurl) {

			try {

				URL url = new URL(strURL);
				InputStream input = url.openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(input);
				input.close();
				if (bitmap == null) {
					return null;
				}

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// The share copy is encoded at quality 100, unlike the quality-50 saved copy.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

				// The file has a fixed name, so each share overwrites the previous one.
				// Its path is handed to onPostExecute, which attaches the file.
				File f = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "temporary_file.jpg");
				try {
					// createNewFile returns false when the file already exists, and
					// FileOutputStream truncates it either way.
					f.createNewFile();
					FileOutputStream fo = new FileOutputStream(f);
					fo.write(bytes.toByteArray());
					fo.close();
					return f.getPath();
				} catch (IOException e) {
					e.printStackTrace();
				}

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			mDialog.dismiss();
			if (result == null) {
				Toast.makeText(getApplicationContext(), "Failed to share image ",
						Toast.LENGTH_LONG).show();
				return;
			}
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/jpeg");
			// The attachment is a file URI pointing at the shared file, so the receiving app must
			// be able to read it from external storage.
			share.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(new File(result)));
			share.putExtra(Intent.EXTRA_SUBJECT, "Bollywood Actress "); // subject
			String body_details = "Bollywood Actress\n\n";
			body_details += "\n"
					+ getResources().getString(R.string.email_details);
			body_details += "\n"
					+ "https://play.google.com/store/apps/details?id=com.renrivel.bollywoodactress";
			body_details += "\n"
					+ getResources().getString(R.string.email_wishes);
			body_details += "\n" + "\n" + "Thanks," + "\n"
					+ getResources().getString(R.string.app_name) + "\n"
					+ getResources().getString(R.string.email_regards);

			share.putExtra(Intent.EXTRA_TEXT, body_details);
			// The chooser lets the user pick any app that accepts image/jpeg sends.
			startActivity(Intent.createChooser(share, "Share Image"));

		}
	}

	// Home button click event
	public void exp_home_btn_onclick_event(View v) {
		Intent intent = new Intent();
		// MainActivity is started and this activity finished, so Back from there does not return
		// here.
		intent.setClass(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	// Swipe Gesture
	private final GestureDetector gdt = new GestureDetector(
			new GestureListener());
	/**
	 * The gdt field above is built when the activity is constructed, with the detector constructor
	 * that takes no context.
	 */
	@SuppressWarnings("deprecation")
	private class GestureListener extends
			GestureDetector.SimpleOnGestureListener {
		/**
		 * Distance is in raw pixels and velocity in pixels per second, so on a denser screen the
		 * same physical swipe covers more pixels.
		 */
		private final int SWIPE_MIN_DISTANCE = 60;
		private final int SWIPE_THRESHOLD_VELOCITY = 100;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			// A leftward fling moves to the next entry. For example, a fling from x 300 to x 200
			// covers 100, which is more than 60, and passes if its speed exceeds 100.
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				network_status = Utils.checkInternetConnection(_activity);
				if (network_status) {
					// Stops at the last index, so position never passes size minus one.
					if (position < LoadImages.image_list.size() - 1) {
						position++;
						imageUrlVO = LoadImages.image_list.get(position);

						// A new loader is made for each swipe, and actress_name is updated too, so
						// a later save uses the new entry's folder.
						imgLoader = new SubProductsExpImageLoader(
								ExpandView.this);
						strURL = imageUrlVO.getOrgimage_url();

						Log.d("strURL ::: ", " strURL :::: " + strURL
								+ " :: Position ::: " + position);
						actress_name = imageUrlVO.getActress_name();

						Toast.makeText(getApplicationContext(),
								"Loading Please wait", Toast.LENGTH_SHORT)
								.show();
						imgLoader.DisplayImage(strURL, imageView);
						// Returns true only when the image changed. Edge toasts and network toasts
						// fall through to return false.
						return true;

					} else {
						Toast.makeText(getApplicationContext(),
								"This is the last image", Toast.LENGTH_SHORT)
								.show();
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"Check network connection", Toast.LENGTH_LONG)
							.show();
				}

			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				network_status = Utils.checkInternetConnection(_activity);
				if (network_status) {
					// Stops at index 0, so position never goes negative.
					if (position != 0) {
						position--;
						imageUrlVO = LoadImages.image_list.get(position);

						imgLoader = new SubProductsExpImageLoader(
								ExpandView.this);
						strURL = imageUrlVO.getOrgimage_url();

						Log.d("strURL ::: ", " strURL :::: " + strURL
								+ " :: Position ::: " + position);
						actress_name = imageUrlVO.getActress_name();

						Toast.makeText(getApplicationContext(),
								"Loading Please wait", Toast.LENGTH_SHORT)
								.show();
						imgLoader.DisplayImage(strURL, imageView);
						return true;
					} else {
						Toast.makeText(getApplicationContext(),
								"This is the First image", Toast.LENGTH_SHORT)
								.show();
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"Check network connection", Toast.LENGTH_LONG)
							.show();
				}

			}
			return false;
		}
	}

}
