package com.selsalio.social;

import android.support.v7.widget.RecyclerView;

import com.zenbetra.fragments.EventInfoFragment;
import com.zenbetra.fragments.FragmentDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest
{
	@Test
	public void startsWithTheDrawerAndEventInfo() throws Exception
	{
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TestService.settle(500);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof EventInfoFragment);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer) instanceof FragmentDrawer);
		assertNotNull((RecyclerView) activity.findViewById(R.id.drawerList));
	}
}
