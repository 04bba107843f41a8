package com.selsalio.social;

import android.support.v7.app.AppCompatActivity;

/**
 * Web view of the event's website; filled in later.
 */
public class EventAppWebview extends AppCompatActivity {
}
