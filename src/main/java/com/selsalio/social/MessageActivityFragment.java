package com.selsalio.social;

import android.support.v7.app.AppCompatActivity;

/**
 * List of message conversations; filled in later.
 */
public class MessageActivityFragment extends AppCompatActivity {

	/** True while the message list is alive; a chat screen then returns to it on back instead of starting a new one. */
	public static boolean NOTI_MESSAGE_BOATH_ALIVE;
}
