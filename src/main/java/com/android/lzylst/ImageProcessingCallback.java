/*
 * Declares two callbacks: one receives a Bitmap, the other takes no arguments.
 */
package com.android.lzylst;

import android.graphics.Bitmap;

public interface ImageProcessingCallback {
	void onImageProcessing(Bitmap bitmap);
	void onImagePreProcessing();
}
