/*
 * The constructor keeps the list twice: allUsers as the source for filtering and shownUsers as
 * what the rows show. getView binds a row from shownUsers and, when there is no photo name, builds
 * a TextDrawable tile from the first initial. The filter builds a new list from allUsers on each
 * query and publishResults swaps it into shownUsers, so count, items and rows change together
 * while allUsers stays as given.
 */
package com.zenbetra.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.social.been.BookmarkListUser;
import com.zenbetra.social.helper.UtilityEventApp;
import com.zenbetra.social.imageloader.ImageLoader;
import com.selsalio.social.AttendeeProfile;
import com.selsalio.social.R;
import com.selsalio.social.TextDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the bookmarked attendees (photo or letter tile, name, designation, organization); its filter keeps the rows
 * whose name contains the query, ignoring case. A row opens that attendee's profile.
 */
public class GetBookmarkListAdapter extends BaseAdapter implements Filterable {

	private Context context;
	private List<BookmarkListUser> allUsers;
	private List<BookmarkListUser> shownUsers;
	private ImageLoader imageLoader;

	public GetBookmarkListAdapter(Context context, List<BookmarkListUser> users) {
		this.context = context;
		imageLoader = new ImageLoader(context);
		allUsers = users;
		// Both fields start as the same list; only publishResults points shownUsers elsewhere.
		shownUsers = users;
	}

	@Override
	public int getCount() {
		return shownUsers.size();
	}

	@Override
	public Object getItem(int position) {
		return shownUsers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bookmark_list_row, parent, false);
		}
		final BookmarkListUser user = shownUsers.get(position);
		((TextView) convertView.findViewById(R.id.tvBookmarkName)).setText(fullName(user));
		((TextView) convertView.findViewById(R.id.tvBookmarkDesignation)).setText(user.getDesignation());
		((TextView) convertView.findViewById(R.id.tvBookmarkOrganization)).setText(user.getOrganization());
		ImageView ivBookmarkProfile = (ImageView) convertView.findViewById(R.id.ivBookmarkProfile);
		// getProfile_img() must not be null; an empty name selects the letter tile.
		if (!user.getProfile_img().equalsIgnoreCase("")) {
			imageLoader.DisplayImage(UtilityEventApp.URL_FOR_DOWNLOAD_PROFILE_IMAGE + user.getProfile_img(), ivBookmarkProfile, false, null, false, R.drawable.default_profile_pic);
		} else {
			// no photo: the first name's initial (none when it is empty) on a grey circle
			String initial = user.getFirstname().isEmpty() ? "" : user.getFirstname().substring(0, 1);
			// 20 density-independent pixels turned into pixels, e.g. 40 at density 2.0.
			int fontSize = (int) (20 * context.getResources().getDisplayMetrics().density);
			ivBookmarkProfile.setImageDrawable(TextDrawable.builder().beginConfig().textColor(Color.WHITE).useFont(Typeface.SANS_SERIF)
					.fontSize(fontSize).toUpperCase().endConfig().buildRound(initial, Color.parseColor("#666666")));
		}
		// The listener is set on each bind so a recycled row opens the user it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The user goes as an extra, so BookmarkListUser must be Serializable or
				// Parcelable for putExtra.
				context.startActivity(new Intent(context, AttendeeProfile.class).putExtra("attendee_bookmark_list_pref", user));
			}
		});
		return convertView;
	}

	private static String fullName(BookmarkListUser user) {
		return user.getFirstname() + " " + user.getLastname();
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// A null query becomes "", which every name contains, so clearing the filter shows
				// all users again.
				String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
				List<BookmarkListUser> matches = new ArrayList<>();
				for (BookmarkListUser user : allUsers) {
					// Matching is on "first last", so a query can span the space: "n s" matches a
					// user named John Smith.
					if (fullName(user).toLowerCase(Locale.getDefault()).contains(query)) {
						matches.add(user);
					}
				}
				FilterResults results = new FilterResults();
				results.values = matches;
				results.count = matches.size();
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// values is the list built in performFiltering, so it is never null here.
				shownUsers = (List<BookmarkListUser>) results.values;
				notifyDataSetChanged();
			}
		};
	}
}
