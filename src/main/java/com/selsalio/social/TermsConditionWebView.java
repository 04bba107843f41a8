package com.selsalio.social;

import android.support.v7.app.AppCompatActivity;

/**
 * Terms and conditions screen of the join dialog, a plain screen here.
 */
public class TermsConditionWebView extends AppCompatActivity {
}
