package com.zenbetra.social.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zenbetra.social.helper.AppUtill;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows a remote image in an ImageView: the placeholder at once, the bitmap once it has been
 * downloaded off the main thread; on failure the placeholder stays. Bitmaps are cached in memory
 * for all loaders, and a view takes only the image it asked for last (list rows are recycled).
 */
public class ImageLoader {

	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String url, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};
	private static final Map<ImageView, String> WANTED = new WeakHashMap<ImageView, String>();

	public ImageLoader(Context context) {
	}

	/** The two flags are not used (every caller passes false); progressBar may be null. */
	public void DisplayImage(String url, ImageView imageView, boolean flag1, ProgressBar progressBar, boolean flag2, int placeholderResId) {
		imageView.setImageResource(placeholderResId);
		load(url, imageView, progressBar);
	}

	void load(final String url, final ImageView imageView, final ProgressBar progressBar) {
		WANTED.put(imageView, url);
		Bitmap cached = CACHE.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... none) {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					try {
						return BitmapFactory.decodeStream(connection.getInputStream());
					} finally {
						connection.disconnect();
					}
				} catch (IOException e) {
					AppUtill.showLog(e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
				if (bitmap != null) {
					CACHE.put(url, bitmap);
					if (url.equals(WANTED.get(imageView))) {
						imageView.setImageBitmap(bitmap);
					}
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
