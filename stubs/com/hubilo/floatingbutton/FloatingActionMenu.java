package com.hubilo.floatingbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the floating action button library's FloatingActionMenu: a column of the
 * FloatingActionButtons declared inside it, above a menu button of its own that shows them
 * (expands) and hides them (collapses).
 */
public class FloatingActionMenu extends LinearLayout {

	private final FloatingActionButton menuButton;
	private boolean opened;
	private boolean closedOnTouchOutside;
	private OnFloatingActionsMenuUpdateListener listener;

	public FloatingActionMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		menuButton = new FloatingActionButton(context, null);
		menuButton.setImageResource(android.R.drawable.ic_input_add);
		menuButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (opened) {
					close(true);
				} else {
					open(true);
				}
			}
		});
	}

	/**
	 * Puts the menu button below the inflated buttons, which start hidden.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		addView(menuButton);
		showButtons(false);
	}

	public boolean isOpened() {
		return opened;
	}

	public void open(boolean animate) {
		if (!opened) {
			opened = true;
			showButtons(true);
			if (listener != null) {
				listener.onMenuExpanded();
			}
		}
	}

	public void close(boolean animate) {
		if (opened) {
			opened = false;
			showButtons(false);
			if (listener != null) {
				listener.onMenuCollapsed();
			}
		}
	}

	private void showButtons(boolean show) {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) != menuButton) {
				getChildAt(i).setVisibility(show ? VISIBLE : GONE);
			}
		}
	}

	public void setClosedOnTouchOutside(boolean close) {
		closedOnTouchOutside = close;
	}

	/**
	 * A touch that no button takes closes an open menu when setClosedOnTouchOutside(true).
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (closedOnTouchOutside && opened) {
			close(true);
			return true;
		}
		return super.onTouchEvent(event);
	}

	public void setMenuButtonColorNormal(int color) {
		menuButton.setColorNormal(color);
	}

	public void setMenuButtonColorPressed(int color) {
		menuButton.setColorPressed(color);
	}

	public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
		this.listener = listener;
	}

	public interface OnFloatingActionsMenuUpdateListener {
		void onMenuExpanded();

		void onMenuCollapsed();
	}
}
