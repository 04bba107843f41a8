/*
 * onBindViewHolder reads row i's text from titles and its icon from icons, and compares i with
 * selectedPosition(), which returns the static selected_item here and is overridden by
 * NavigationDrawerAdapter2. Because the selection is static it is shared by every instance; after
 * changing it, notifyDataSetChanged is needed before the highlight moves.
 */
package com.zenbetra.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsalio.social.NavDrawerItem;
import com.selsalio.social.R;

import java.util.List;

/**
 * Shows the first drawer list: row i has the title of titles[i] and the icon of icons[i]; the
 * row at selected_item is highlighted.
 */
public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.NavViewHolder> {

	public static int selected_item = 0;

	private LayoutInflater inflater;
	private List<NavDrawerItem> titles;
	/**
	 * icons must hold at least as many entries as titles, as getItemCount counts titles only.
	 */
	private List<NavDrawerItem> icons;

	public NavigationDrawerAdapter(Context context, List<NavDrawerItem> titles, List<NavDrawerItem> icons) {
		inflater = LayoutInflater.from(context);
		this.titles = titles;
		this.icons = icons;
	}

	/**
	 * The highlighted row of this list.
	 */
	protected int selectedPosition() {
		return selected_item;
	}

	@Override
	public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new NavViewHolder(inflater.inflate(R.layout.nav_drawer_row, parent, false));
	}

	@Override
	public void onBindViewHolder(NavViewHolder holder, int position) {
		holder.tvNavTitle.setText(titles.get(position).getTitle());
		holder.ivNavIcon.setImageResource(icons.get(position).getIcons());
		// Both colours are set because holders are recycled; without the transparent case an old
		// highlight would stay.
		holder.itemView.setBackgroundColor(position == selectedPosition() ? 0xFFE0E0E0 : Color.TRANSPARENT);
	}

	@Override
	public int getItemCount() {
		return titles.size();
	}

	/**
	 * Holds one row's title and icon views.
	 */
	static class NavViewHolder extends RecyclerView.ViewHolder {
		private TextView tvNavTitle;
		private ImageView ivNavIcon;

		NavViewHolder(View itemView) {
			super(itemView);
			tvNavTitle = (TextView) itemView.findViewById(R.id.tvNavTitle);
			ivNavIcon = (ImageView) itemView.findViewById(R.id.ivNavIcon);
		}
	}
}
