/*
 * Full-screen viewer for one image stored on external storage, in the folder named by
 * OfflineImages.urls_img_folder. The "position" extra indexes into that folder's listFiles()
 * result, and the chosen file is decoded into myBitmap and shown. One button sets myBitmap as the
 * wallpaper, and another returns to MainActivity.
 */
package com.renrivel.bollywoodactress;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.lzylst.Utils;

import java.io.File;
import java.io.IOException;

public class OffLineImgsExpandView extends Activity {

	private int position;

	private Display display;
	private int width;
	private int height;

	private ImageView imageView;
	private Bitmap myBitmap;

	private File[] files;

	private String folder_name;

	private String image_path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.off_line_imgs_expand_view);

		// ------------------ Set device screen height and width-------------
		display = getWindowManager().getDefaultDisplay();
		// Screen size is read once here; it is used only as the target size when centring the
		// image for the wallpaper.
		width = display.getWidth();
		height = display.getHeight();

		// ------------Get selected position & folder name ------
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Without extras, position stays 0, the first file.
			position = extras.getInt("position");
		}
		folder_name = OfflineImages.urls_img_folder;
		// ----------------------------------------------------------
		imageView = (ImageView) findViewById(R.id.off_exp_image);
		// --------Get the filenames of the selected folder------------
		String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		String targetPath = ExternalStorageDirectoryPath + "/" + folder_name;
		File targetDirectory = new File(targetPath);
		if (targetDirectory.exists()) {
			// File.listFiles gives no guaranteed order, so which file a position picks depends on
			// the listing order.
			files = targetDirectory.listFiles();
		}
		// ----------- get the selected file to do operation-------------------
		if (files == null || position < 0 || position >= files.length) {
			return;
		}
		File imgFile = files[position];
		if (imgFile.exists()) {
			image_path = imgFile.getAbsolutePath();
			myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			imageView.setImageBitmap(myBitmap);
		}
	}

	public void off_btnSetasWallClick(View v) {
		WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
		try {
			Toast.makeText(getApplicationContext(), "Please wait", Toast.LENGTH_SHORT).show();
			try {
				// When the wallpaper manager reports a desired size, the image is centred on a
				// blank bitmap of that size; otherwise myBitmap is set as is.
				if (myWallpaperManager.getDesiredMinimumWidth() > 0 && myWallpaperManager.getDesiredMinimumHeight() > 0) {
					Bitmap blank = Utils.createNewBitmap(myWallpaperManager.getDesiredMinimumWidth(), myWallpaperManager.getDesiredMinimumHeight());
					Bitmap overlay = Utils.overlayIntoCentre(blank, myBitmap, width, height);
					myWallpaperManager.setBitmap(overlay);
					Toast.makeText(getApplicationContext(), "Wallpaper applied", Toast.LENGTH_SHORT).show();
				} else {
					myWallpaperManager.setBitmap(myBitmap);
					Toast.makeText(getApplicationContext(), "Wallpaper applied", Toast.LENGTH_SHORT).show();
				}
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Failed to set wallpaper", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Failed to set wallpaper", Toast.LENGTH_SHORT).show();
		}
	}

	public void off_exp_home_btn_onclick_event(View v) {
		// finish() before starting MainActivity ends this viewer so it is not left in the back
		// stack.
		finish();
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		startActivity(intent);
	}
}
