package com.selsalio.social;

import android.support.v7.app.AppCompatActivity;

/**
 * Profile screen of another attendee (started from comments and meeting lists); filled in later.
 */
public class AttendeeProfile extends AppCompatActivity {
}
