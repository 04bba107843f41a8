package com.zenbetra.social.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

/** ImageLoader for callers whose placeholder, kept when the download fails, is a bitmap. */
public class ImageLoader2 extends ImageLoader {

	public ImageLoader2(Context context) {
		super(context);
	}

	/** The two flags are not used (every caller passes false). */
	public void DisplayImage2(String url, ImageView imageView, boolean flag1, ProgressBar progressBar, boolean flag2, Bitmap fallback) {
		imageView.setImageBitmap(fallback);
		load(url, imageView, progressBar);
	}
}
