/*
 * Shows a grid of remote images for one of 25 entries chosen by the integer "position" extra.
 * onCreate maps that index to an XML index URL, an image folder URL under url_xmlpath and a
 * display title. Only if Utils reports a connection does it start DownloadImageTask. The task
 * parses the XML off the UI thread into the static image_list. Back on the UI thread, it
 * initialises ImageLoader and binds a LazyAdapter to the GridView. Tapping a cell opens ExpandView
 * with that cell's grid index, and the entry order matches MainActivity.populateList.
 */
package com.renrivel.bollywoodactress;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.android.lzylst.ImageLoader;
import com.android.lzylst.ImageUrlVO;
import com.android.lzylst.ParseXML;
import com.android.lzylst.Utils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class LoadImages extends Activity {

	/**
	 * Stays null until onPostExecute finds a non-empty parse result; both onPostExecute and
	 * listener use it.
	 */
	LazyAdapter adapter;
	GridView list;
	private int position;
	/**
	 * Stays null when there are no extras or position is outside 0 to 24, since no branch assigns
	 * it.
	 */
	private URL urls_xml_file;
	private String urls_img_folder;
	private boolean network_status = false;

	/**
	 * Base for both the XML file and the image folder; each branch appends a lower-case name, e.g.
	 * "/katrinakaif.xml" and "/images/katrinakaif/".
	 */
	String url_xmlpath = "http://apps-host.example/AndroidApps/northactress";

	/**
	 * Static, so it outlives this instance and is overwritten by every parse; each new LoadImages
	 * replaces the previous list.
	 */
	public static ArrayList<ImageUrlVO> image_list;

	/**
	 * Refers to this activity; passed to Utils.checkInternetConnection as the context.
	 */
	private LoadImages _activity;

	/**
	 * Static and written only in the branches below, so it keeps the previous title when position
	 * matches no branch.
	 */
	public static String title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		_activity = this;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			try {
				// Bundle.getInt returns 0 when the key is absent, so a missing position selects
				// the first entry.
				position = extras.getInt("position");
				if (position == 0) {
					// Example: position 0 yields url_xmlpath + "/aishwaryarai.xml" and folder
					// url_xmlpath + "/images/aishwaryarai/"; the folder string ends with a slash
					// and goes to ParseXML with the XML URL.
					urls_xml_file = new URL(url_xmlpath + "/aishwaryarai.xml");
					urls_img_folder = url_xmlpath + "/images/aishwaryarai/";
					title = "Aishwarya Rai";
				} else if (position == 1) {
					urls_xml_file = new URL(url_xmlpath + "/amishapatel.xml");
					urls_img_folder = url_xmlpath + "/images/amishapatel/";
					title = "Amisha Patel";
				} else if (position == 2) {
					urls_xml_file = new URL(url_xmlpath + "/priyankachopra.xml");
					urls_img_folder = url_xmlpath + "/images/priyankachopra/";
					title = "Priyanka Chopra";
				} else if (position == 3) {
					urls_xml_file = new URL(url_xmlpath + "/deepikapadukone.xml");
					urls_img_folder = url_xmlpath + "/images/deepikapadukone/";
					title = "Deepika Padukone";
				} else if (position == 4) {
					urls_xml_file = new URL(url_xmlpath + "/anushkasharma.xml");
					urls_img_folder = url_xmlpath + "/images/anushkasharma/";
					title = "Anushka Sharma";
				} else if (position == 5) {
					urls_xml_file = new URL(url_xmlpath + "/ayeshatakia.xml");
					urls_img_folder = url_xmlpath + "/images/ayeshatakia/";
					title = "Ayesha Takia";
				} else if (position == 6) {
					urls_xml_file = new URL(url_xmlpath + "/bipashabasu.xml");
					urls_img_folder = url_xmlpath + "/images/bipashabasu/";
					title = "Bipasha Basu";
				} else if (position == 7) {
					urls_xml_file = new URL(url_xmlpath + "/kareenakapoor.xml");
					urls_img_folder = url_xmlpath + "/images/kareenakapoor/";
					title = "Kareena Kapoor";
				} else if (position == 8) {
					urls_xml_file = new URL(url_xmlpath + "/amritarao.xml");
					urls_img_folder = url_xmlpath + "/images/amritarao/";
					title = "Amrita Rao";
				} else if (position == 9) {
					urls_xml_file = new URL(url_xmlpath + "/katrinakaif.xml");
					urls_img_folder = url_xmlpath + "/images/katrinakaif/";
					title = "Katrina Kaif";
				} else if (position == 10) {
					urls_xml_file = new URL(url_xmlpath + "/eshadeol.xml");
					urls_img_folder = url_xmlpath + "/images/eshadeol/";
					title = "Esha Deol";
				} else if (position == 11) {
					urls_xml_file = new URL(url_xmlpath + "/gulpanag.xml");
					urls_img_folder = url_xmlpath + "/images/gulpanag/";
					title = "Gul Panag";
				} else if (position == 12) {
					urls_xml_file = new URL(url_xmlpath + "/jacqueline.xml");
					urls_img_folder = url_xmlpath + "/images/jacqueline/";
					title = "Jacqueline";
				} else if (position == 13) {
					urls_xml_file = new URL(url_xmlpath + "/celinajaitley.xml");
					urls_img_folder = url_xmlpath + "/images/celinajaitley/";
					title = "Celina Jaitley";
				} else if (position == 14) {
					urls_xml_file = new URL(url_xmlpath + "/diyamirza.xml");
					urls_img_folder = url_xmlpath + "/images/diyamirza/";
					title = "Diya Mirza";
				} else if (position == 15) {
					urls_xml_file = new URL(url_xmlpath + "/kimsharma.xml");
					urls_img_folder = url_xmlpath + "/images/kimsharma/";
					title = "Kim Sharma";
				} else if (position == 16) {
					urls_xml_file = new URL(url_xmlpath + "/laradutta.xml");
					urls_img_folder = url_xmlpath + "/images/laradutta/";
					title = "Lara Dutta";
				} else if (position == 17) {
					urls_xml_file = new URL(url_xmlpath + "/lisaray.xml");
					urls_img_folder = url_xmlpath + "/images/lisaray/";
					title = "Lisa Ray";
				} else if (position == 18) {
					urls_xml_file = new URL(url_xmlpath + "/malaikaarora.xml");
					urls_img_folder = url_xmlpath + "/images/malaikaarora/";
					title = "Malaiaka Arora";
				} else if (position == 19) {
					urls_xml_file = new URL(url_xmlpath + "/mallikasherawat.xml");
					urls_img_folder = url_xmlpath + "/images/mallikasherawat/";
					title = "Mallika Sherawat";
				} else if (position == 20) {
					urls_xml_file = new URL(url_xmlpath + "/nehadhupia.xml");
					urls_img_folder = url_xmlpath + "/images/nehadhupia/";
					title = "Neha Dhupia";
				} else if (position == 21) {
					urls_xml_file = new URL(url_xmlpath + "/amritaarora.xml");
					urls_img_folder = url_xmlpath + "/images/amritaarora/";
					title = "Amrita Arora";
				} else if (position == 22) {
					urls_xml_file = new URL(url_xmlpath + "/sonakshisinha.xml");
					urls_img_folder = url_xmlpath + "/images/sonakshisinha/";
					title = "Sonakshi Sinha";
				} else if (position == 23) {
					urls_xml_file = new URL(url_xmlpath + "/sonamkapoor.xml");
					urls_img_folder = url_xmlpath + "/images/sonamkapoor/";
					title = "Sonam Kapoor";
				} else if (position == 24) {
					urls_xml_file = new URL(url_xmlpath + "/vidhyabalan.xml");
					urls_img_folder = url_xmlpath + "/images/vidhyabalan/";
					title = "Vidhya Balan";
				}
			} catch (MalformedURLException e) {
				// Only the URL constructor can throw here; the trace is printed and the fields
				// keep their values, so setup carries on.
				e.printStackTrace();
			}
		}

		list = (GridView) findViewById(R.id.thumb_list);

		// Checked once at creation; the connection is not checked again later.
		network_status = Utils.checkInternetConnection(_activity);

		if (network_status) {

			// Runs with no arguments; the task reads urls_xml_file and urls_img_folder from the
			// activity fields instead.
			new DownloadImageTask().execute();

			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				// This position parameter is the tapped grid cell's index and shadows the field
				// holding the entry index.
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent();
					intent.setClass(LoadImages.this, ExpandView.class);
					intent.putExtra("position", position);
					startActivity(intent);
				}
			});
		} else {
			// Offline, neither the task nor the click listener is set, so the grid stays empty.
			Toast.makeText(getApplicationContext(), "Check network connection", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Performs network I/O, so it must only be called from the background task. It overwrites the
	 * static image_list.
	 */
	private void parseXml(URL xml_file, String image_folder) {

		// A fresh parser per call; its list becomes the new static image_list.
		ParseXML image_list_parser = new ParseXML();
		image_list_parser.parse(xml_file, image_folder);

		image_list = image_list_parser.getList();
		Log.d("News :::callNewsParser", "news_listview.size():::::" + image_list.size());
	}

	/**
	 * None of the generic types carry data: execute passes no params and doInBackground returns
	 * null.
	 */
	private class DownloadImageTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			// The blocking parse happens here, off the UI thread, as parseXml requires.
			parseXml(urls_xml_file, urls_img_folder);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The ImageLoader singleton is initialised on the UI thread before the adapter is
			// created.
			ImageLoader.getInstance().init(getApplicationContext());

			// A null or empty list leaves adapter unchanged, null on a first run, so the following
			// setAdapter shows nothing and only the toast appears.
			if (image_list != null && image_list.size() > 0) {
				// The adapter is built from ParseXML.image_urlStrings, not from image_list.
				adapter = new LazyAdapter(LoadImages.this, ParseXML.image_urlStrings);
			} else {
				Toast.makeText(getApplicationContext(), "Check network connection", Toast.LENGTH_LONG).show();
			}
			list.setAdapter(adapter);
		}
	}

	/**
	 * Clears the ImageLoader cache and asks the adapter to redraw; it depends on adapter having
	 * been built by onPostExecute.
	 */
	public View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			ImageLoader.getInstance().clearCache();
			adapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onDestroy() {
		// Detaching the adapter before super.onDestroy drops the grid's reference to it as the
		// activity goes away.
		list.setAdapter(null);
		super.onDestroy();
	}
}
