package com.selsalio.social;

import android.support.v7.app.AppCompatActivity;

/**
 * Ticket booking screen; filled in later.
 */
public class TicketingActivity extends AppCompatActivity {
}
