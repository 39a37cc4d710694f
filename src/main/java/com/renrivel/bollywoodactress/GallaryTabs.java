/*
 * Hosts the two gallery activities for one home-screen entry, giving both the same position so
 * they work on that entry.
 */
package com.renrivel.bollywoodactress;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Two tabs for the entry picked on the home screen: "Online" (LoadImages), shown first, and
 * "Offline" (OfflineImages). Both get the "position" extra that this screen received.
 */
@SuppressWarnings("deprecation")
public class GallaryTabs extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallary_tabs);
		// A missing extra gives 0, so the screen then opens the first entry.
		int position = getIntent().getIntExtra("position", 0);
		TabHost tabHost = getTabHost();
		// Added first, so Online is the current tab when the screen opens and its activity is
		// created before Offline's.
		tabHost.addTab(tabHost.newTabSpec("Online").setIndicator("Online")
				.setContent(new Intent(this, LoadImages.class).putExtra("position", position)));
		tabHost.addTab(tabHost.newTabSpec("Offline").setIndicator("Offline")
				.setContent(new Intent(this, OfflineImages.class).putExtra("position", position)));
	}
}
