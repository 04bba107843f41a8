package com.selsalio.social;

import android.support.v7.app.AppCompatActivity;

/**
 * Ticket booking screen, a plain screen here: buying tickets is a billing service that is not rebuilt.
 */
public class TicketingActivity extends AppCompatActivity {
}
