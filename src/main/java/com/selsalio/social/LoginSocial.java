package com.selsalio.social;

import android.support.v7.app.AppCompatActivity;

/**
 * Sign-in screen shown when no user is logged in; filled in later.
 */
public class LoginSocial extends AppCompatActivity {
}
