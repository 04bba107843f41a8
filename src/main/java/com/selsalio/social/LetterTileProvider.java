package com.selsalio.social;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

/**
 * Draws square letter tiles: a background colour picked from a key, with the first letter of a
 * name in the middle.
 */
public class LetterTileProvider {

	private static final int[] COLORS = { 0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF7986CB,
			0xFF4FC3F7, 0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LetterTileProvider(Context context) {
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Returns a width x height tile whose colour depends only on key. An empty name gives a tile
	 * with no letter.
	 */
	public Bitmap getLetterTile(String displayName, String key, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(COLORS[(key.hashCode() & Integer.MAX_VALUE) % COLORS.length]);
		if (!TextUtils.isEmpty(displayName)) {
			paint.setTextSize(Math.min(width, height) * 0.6f);
			canvas.drawText(displayName.substring(0, 1).toUpperCase(), width / 2f,
					height / 2f - (paint.descent() + paint.ascent()) / 2, paint);
		}
		return bitmap;
	}
}
