/*
 * A loader apart from getInstance's, with its own cache, posting to this context's main thread.
 */
package com.android.lzylst;

import android.content.Context;

/**
 * Loads the full-size images of the expanded view; ImageLoader does the work.
 */
public class SubProductsExpImageLoader extends ImageLoader {

	public SubProductsExpImageLoader(Context context) {
		init(context);
	}
}
