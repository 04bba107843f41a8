package com.selsalio.social;

import android.support.v7.app.AppCompatActivity;

/**
 * Map of the event venue; filled in later.
 */
public class EventMapActivity extends AppCompatActivity {
}
