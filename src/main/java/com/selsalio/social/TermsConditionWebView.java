package com.selsalio.social;

import android.support.v7.app.AppCompatActivity;

/**
 * Shows the terms and conditions; filled in later.
 */
public class TermsConditionWebView extends AppCompatActivity {
}
