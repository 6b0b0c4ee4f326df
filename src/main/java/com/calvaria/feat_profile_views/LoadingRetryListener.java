/*
 * Retry tap handler for the loading-more row. Each tap runs the adapter's retryLoadingMore
 * function with no arguments.
 */
package com.calvaria.feat_profile_views;

import com.calvaria.ui.image.SingleActionListener;

public final class LoadingRetryListener implements SingleActionListener {
	
	final ProfileViewsAdapter adapter;
	
	LoadingRetryListener(ProfileViewsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onTap() {
		adapter.getRetryLoadingMore().invoke();
	}
}
