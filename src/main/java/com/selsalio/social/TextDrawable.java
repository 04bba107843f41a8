package com.selsalio.social;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A filled circle of one colour with a short text (usually initials) centred in it.
 * Made through {@link #builder()}.
 */
public class TextDrawable extends Drawable {

	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final String text;

	private TextDrawable(Builder builder, String text, int color) {
		this.text = builder.upperCase ? text.toUpperCase() : text;
		circlePaint.setColor(color);
		textPaint.setColor(builder.textColor);
		textPaint.setTypeface(builder.font);
		textPaint.setTextSize(builder.fontSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect r = getBounds();
		canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), Math.min(r.width(), r.height()) / 2f, circlePaint);
		// Shift the baseline so the text's vertical middle sits on the centre.
		canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
	}

	@Override
	public void setAlpha(int alpha) {
		circlePaint.setAlpha(alpha);
		textPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		circlePaint.setColorFilter(colorFilter);
		textPaint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	/**
	 * Collects the text style between beginConfig() and endConfig(), then builds the drawable.
	 */
	public static class Builder {

		private int textColor;
		private Typeface font;
		private int fontSize;
		private boolean upperCase;

		public Builder beginConfig() {
			return this;
		}

		public Builder textColor(int color) {
			textColor = color;
			return this;
		}

		public Builder useFont(Typeface typeface) {
			font = typeface;
			return this;
		}

		/** Text size in pixels. */
		public Builder fontSize(int size) {
			fontSize = size;
			return this;
		}

		public Builder toUpperCase() {
			upperCase = true;
			return this;
		}

		public Builder endConfig() {
			return this;
		}

		public TextDrawable buildRound(String text, int color) {
			return new TextDrawable(this, text, color);
		}
	}
}
