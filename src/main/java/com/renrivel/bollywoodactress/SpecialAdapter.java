/*
 * Adds nothing to SimpleAdapter: all arguments pass through unchanged, so cells bind exactly as
 * SimpleAdapter binds them.
 */
package com.renrivel.bollywoodactress;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Binds the home screen's maps to their cells: each key in from goes to the view with the id at
 * the same index in to.
 */
public class SpecialAdapter extends SimpleAdapter {

	public SpecialAdapter(Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
