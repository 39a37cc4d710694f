// Stand-in for the ad SDK's banner view, which is an outside ad service: it holds a place in a
// layout and shows no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		// Reads no ad attributes, unlike the SDK's view.
		super(context, attrs);
	}

	/** Loads nothing: the stand-in shows no ad. */
	public void loadAd(AdRequest request) {
	}
}
