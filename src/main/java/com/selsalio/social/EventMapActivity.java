package com.selsalio.social;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Map of the event venue: shows the address and position given in the extras "map_address_pref",
 * "map_latituted_pref" and "map_longituted_pref".
 */
public class EventMapActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_event_map);
		((TextView) findViewById(R.id.tvMapAddress)).setText(getIntent().getStringExtra("map_address_pref"));
		((TextView) findViewById(R.id.tvMapLatLng)).setText(getIntent().getDoubleExtra("map_latituted_pref", 0) + ", "
				+ getIntent().getDoubleExtra("map_longituted_pref", 0));
	}
}
