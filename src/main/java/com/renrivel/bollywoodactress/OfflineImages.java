/*
 * Lists the files in the current entry's folder on external storage and shows them as file URIs
 * through LazyAdapter. The shared ImageLoader therefore opens them from disk, with no network. A
 * tap opens OffLineImgsExpandView with the tapped index only.
 */
package com.renrivel.bollywoodactress;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.lzylst.ImageLoader;

import java.io.File;

/**
 * Shows the images saved for the current entry, one cell per file, without the network.
 */
public class OfflineImages extends Activity {

	/**
	 * The folder under external storage that OffLineImgsExpandView reads. ExpandView saves an
	 * entry's images under its name, which LoadImages (the tab created first) has set.
	 */
	public static String urls_img_folder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offline_images);
		// Copied once at creation, so another entry is seen only when this activity is created
		// again.
		urls_img_folder = LoadImages.title;

		// Same path and order as OffLineImgsExpandView, whose index comes from this grid.
		File[] files = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + urls_img_folder).listFiles();
		// listFiles gives null when the folder is missing or unreadable; that case becomes an
		// empty grid.
		String[] urls = new String[files == null ? 0 : files.length];
		for (int i = 0; i < urls.length; i++) {
			// A file URI opens through URL.openStream in ImageLoader just as an http one does.
			urls[i] = Uri.fromFile(files[i]).toString();
		}

		// Repeated on every creation; it only replaces the loader's handler with one on the same
		// main looper.
		ImageLoader.getInstance().init(getApplicationContext());
		GridView grid = (GridView) findViewById(R.id.off_line_list);
		grid.setAdapter(new LazyAdapter(this, urls));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(OfflineImages.this, OffLineImgsExpandView.class);
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
	}
}
