/*
 * Adapts an array of image URLs to grid cells. Each position is both the item id and the index
 * into the array. Every image comes through the shared ImageLoader instance, so init must already
 * have been called on it.
 */
package com.renrivel.bollywoodactress;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.lzylst.ImageLoader;

/**
 * One cell per URL, each showing the image at its URL through ImageLoader.
 */
public class LazyAdapter extends BaseAdapter {

	private final Activity activity;
	private final String[] data;

	public LazyAdapter(Activity activity, String[] urls) {
		this.activity = activity;
		// The array is kept as given; getCount is its length.
		this.data = urls;
	}

	public int getCount() {
		return data.length;
	}

	public Object getItem(int position) {
		return data[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell keeps its ImageView; DisplayImage re-records that view's URL, so a late
		// load for the cell's old position is not shown.
		View vi = convertView;
		if (vi == null) {
			vi = activity.getLayoutInflater().inflate(R.layout.item, parent, false);
		}
		ImageView image = (ImageView) vi.findViewById(R.id.image);
		ImageLoader.getInstance().DisplayImage(data[position], image);
		return vi;
	}
}
