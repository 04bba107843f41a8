package com.selsalio.social;

import android.support.v7.app.AppCompatActivity;

/**
 * List of the user's notifications; filled in later.
 */
public class NotificationActivityFragment extends AppCompatActivity {
}
