/*
 * Takes no colours from layout attributes, unlike the library's button; only setColorNormal and
 * setColorPressed change them, each rebuilding the background.
 */
package com.hubilo.floatingbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for the floating action button library's FloatingActionButton: a round image button
 * drawn in one colour normally and another while pressed.
 */
public class FloatingActionButton extends ImageButton {

	private int colorNormal = 0xFF9E9E9E;
	private int colorPressed = 0xFF757575;

	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		updateBackground();
	}

	public void setColorNormal(int color) {
		colorNormal = color;
		updateBackground();
	}

	public void setColorPressed(int color) {
		colorPressed = color;
		updateBackground();
	}

	private void updateBackground() {
		StateListDrawable background = new StateListDrawable();
		background.addState(new int[]{android.R.attr.state_pressed}, circle(colorPressed));
		background.addState(new int[0], circle(colorNormal));
		setBackground(background);
	}

	private static GradientDrawable circle(int color) {
		GradientDrawable circle = new GradientDrawable();
		circle.setShape(GradientDrawable.OVAL);
		circle.setColor(color);
		return circle;
	}
}
