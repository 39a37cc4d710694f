/*
 * Start screen showing a grid of 25 entries, each a heading and a bundled drawable, built in
 * populateList and bound through SpecialAdapter. Tapping a cell opens GallaryTabs with the cell's
 * index as "position". That index order is the same one LoadImages uses to pick its XML file and
 * image folder. HOME, MENU and BACK key presses are intercepted to show a rating dialog, and both
 * of its buttons clear the ImageLoader cache and finish the activity. onCreate also loads a banner
 * ad into the layout's AdView.
 */
package com.renrivel.bollywoodactress;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.android.lzylst.ImageLoader;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity {

	private GridView lv = null;

	/**
	 * Backing data for the adapter; each map holds a "heading" string and an "img" drawable
	 * resource id, and the list is filled before the adapter is created.
	 */
	public final ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts true so each of the three intercepted keys reports the event as handled; only the
		// else branch clears it.
		boolean show_dialog = true;
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			showDialog("'HOME'");
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			showDialog("'MENU'");
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog("'BACK'");
		} else {
			show_dialog = false;
		}
		// True consumes the key, so BACK shows the dialog instead of leaving directly; false
		// reports any other key as not handled here.
		return show_dialog;
	}

	/**
	 * Builds and shows the rating dialog; because it is cancelable, the back key closes it without
	 * finishing the activity.
	 */
	void showDialog(String the_key) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle("BollyWood Actress");
		builder.setMessage("Please take a moment to rate the app. Thanks for your support!").setCancelable(true).setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();
				ImageLoader.getInstance().clearCache();
				// Opens this app's store page through ACTION_VIEW; finish() then ends this
				// activity.
				Intent other_apps_Intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renrivel.bollywoodactress"));
				startActivity(other_apps_Intent);
				finish();
			}
		}).setNegativeButton("Later", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();
				// Here the cache clear is wrapped in a NullPointerException catch; either way the
				// activity finishes afterwards.
				try {
					ImageLoader.getInstance().clearCache();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				finish();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		lv = (GridView) findViewById(R.id.list);

		// Must run before the adapter is built because the adapter receives this same list.
		populateList();

		// The key and id arrays pair by index: "heading" goes to R.id.text1 and "img" to R.id.img
		// in each movie_details_row_view row.
		final SpecialAdapter adapter = new SpecialAdapter(this, list, R.layout.movie_details_row_view, new String[] { "heading", "img" }, new int[] { R.id.text1, R.id.img });
		lv.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		adapter.notifyDataSetInvalidated();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, GallaryTabs.class);
				// The grid index, 0 to 24, is what GallaryTabs receives; index 9, for example, is
				// the "Katrina Kaif" entry.
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
		
		AdView adview = (AdView) findViewById(R.id.adView);
		AdRequest re = new AdRequest();
		// The request carries a female gender targeting hint before loadAd fetches the banner.
		re.setGender(AdRequest.Gender.FEMALE);
		adview.loadAd(re);
	}

	/**
	 * Shows a title-less dialog with the close layout; its cls button only dismisses it.
	 */
	public void hs_btnShareClick(View v) {

		final Dialog d = new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.close);
		d.show();

		Button cls = (Button) d.findViewById(R.id.cls);

		cls.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				d.dismiss();
			}
		});

	}

	/**
	 * Appends 25 entries in fixed order, index 0 to 24, without clearing first, so a second call
	 * would list every entry twice. Reordering entries changes which position each click sends.
	 */
	public void populateList() {

		HashMap<String, Object> temp = new HashMap<String, Object>();
		temp.put("heading", "Aishwarya Rai");
		temp.put("img", R.drawable.aishwaryarai_icon);
		list.add(temp);

		HashMap<String, Object> temp1 = new HashMap<String, Object>();
		temp1.put("heading", "Amisha Patel");
		temp1.put("img", R.drawable.amishapatel_icon);
		list.add(temp1);

		HashMap<String, Object> temp2 = new HashMap<String, Object>();
		temp2.put("heading", "Priyanka Chopra");
		temp2.put("img", R.drawable.priyankachopra_icon);
		list.add(temp2);
		
		HashMap<String, Object> temp3 = new HashMap<String, Object>();
		temp3.put("heading", "Deepika Padukone");
		temp3.put("img", R.drawable.deepikapadukone_icon);
		list.add(temp3);
		
		HashMap<String, Object> temp4 = new HashMap<String, Object>();
		temp4.put("heading", "Anushka Sharma");
		temp4.put("img", R.drawable.anushkasharma_icon);
		list.add(temp4);
		
		HashMap<String, Object> temp5 = new HashMap<String, Object>();
		temp5.put("heading", "Ayesha Takia");
		temp5.put("img", R.drawable.ayeshatakia_icon);
		list.add(temp5);
		
		HashMap<String, Object> temp6 = new HashMap<String, Object>();
		temp6.put("heading", "Bipasha Basu");
		temp6.put("img", R.drawable.bipashabasu_icon);
		list.add(temp6);
		
		HashMap<String, Object> temp7 = new HashMap<String, Object>();
		temp7.put("heading", "Kareena Kapoor");
		temp7.put("img", R.drawable.kareenakapoor_icon);
		list.add(temp7);
		
		HashMap<String, Object> temp8 = new HashMap<String, Object>();
		temp8.put("heading", "Amrita Rao");
		temp8.put("img", R.drawable.amritarao_icon);
		list.add(temp8);
		
		HashMap<String, Object> temp9 = new HashMap<String, Object>();
		temp9.put("heading", "Katrina Kaif");
		temp9.put("img", R.drawable.katrinakaif_icon);
		list.add(temp9);
		
		HashMap<String, Object> temp10 = new HashMap<String, Object>();
		temp10.put("heading", "Esha Deol");
		temp10.put("img", R.drawable.eshadeol_icon);
		list.add(temp10);
		
		HashMap<String, Object> temp11 = new HashMap<String, Object>();
		temp11.put("heading", "Gul Panag");
		temp11.put("img", R.drawable.gulpanag_icon);
		list.add(temp11);
		
		HashMap<String, Object> temp12 = new HashMap<String, Object>();
		temp12.put("heading", "Jacqueline");
		temp12.put("img", R.drawable.jacqueline_icon);
		list.add(temp12);
		
		HashMap<String, Object> temp13 = new HashMap<String, Object>();
		temp13.put("heading", "Celina Jaitley");
		temp13.put("img", R.drawable.celinajaitley_icon);
		list.add(temp13);
		
		HashMap<String, Object> temp14 = new HashMap<String, Object>();
		temp14.put("heading", "Diya Mirza");
		temp14.put("img", R.drawable.diyamirza_icon);
		list.add(temp14);
		
		HashMap<String, Object> temp15 = new HashMap<String, Object>();
		temp15.put("heading", "Kim Sharma");
		temp15.put("img", R.drawable.kimsharma_icon);
		list.add(temp15);
		
		HashMap<String, Object> temp16 = new HashMap<String, Object>();
		temp16.put("heading", "Lara Dutta");
		temp16.put("img", R.drawable.laradutta_icon);
		list.add(temp16);
		
		HashMap<String, Object> temp17 = new HashMap<String, Object>();
		temp17.put("heading", "Lisa Ray");
		temp17.put("img", R.drawable.lisaray_icon);
		list.add(temp17);
		
		HashMap<String, Object> temp18 = new HashMap<String, Object>();
		temp18.put("heading", "MalaiKa Arora");
		temp18.put("img", R.drawable.malaikaarora_icon);
		list.add(temp18);
		
		HashMap<String, Object> temp19 = new HashMap<String, Object>();
		temp19.put("heading", "Mallika Sherawat");
		temp19.put("img", R.drawable.mallikasherawat_icon);
		list.add(temp19);
		
		HashMap<String, Object> temp20 = new HashMap<String, Object>();
		temp20.put("heading", "Neha Dhupia");
		temp20.put("img", R.drawable.nehadhupia_icon);
		list.add(temp20);
		
		HashMap<String, Object> temp21 = new HashMap<String, Object>();
		temp21.put("heading", "Amrita Arora");
		temp21.put("img", R.drawable.amritaarora_icon);
		list.add(temp21);
		
		HashMap<String, Object> temp22 = new HashMap<String, Object>();
		temp22.put("heading", "Sonakshi Sinha");
		temp22.put("img", R.drawable.sonakshisinha_icon);
		list.add(temp22);
		
		HashMap<String, Object> temp23 = new HashMap<String, Object>();
		temp23.put("heading", "Sonam Kapoor");
		temp23.put("img", R.drawable.sonamkapoor_icon);
		list.add(temp23);
		
		HashMap<String, Object> temp24 = new HashMap<String, Object>();
		temp24.put("heading", "Vidhya Balan");
		temp24.put("img", R.drawable.vidhyabalan_icon);
		list.add(temp24);
		
	}
}
