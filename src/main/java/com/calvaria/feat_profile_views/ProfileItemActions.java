/*
 * Holds the actions for one profile row. Opening and contacting pass the row's Profile to the
 * adapter's functions. Connecting and cancelling first change the shown state and rebind at once,
 * then call the adapter's function with a callback that applies whatever state comes back.
 */
package com.calvaria.feat_profile_views;

import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile2.ProfileView;

public final class ProfileItemActions implements ProfileViewCallbacks {
	
	final ProfileViewsAdapter adapter;
	final ProfileView profileView;
	final ProfileViewsAdapter.ProfileViewHolder holder;
	
	ProfileItemActions(
		ProfileViewsAdapter adapter,
		ProfileView profileView,
		ProfileViewsAdapter.ProfileViewHolder holder
	) {
		this.adapter = adapter;
		this.profileView = profileView;
		this.holder = holder;
	}
	
	@Override
	public void onOpenProfile() {
		adapter.getOpenProfile().invoke(profileView.getProfile());
	}
	
	@Override
	public void onContactMember() {
		adapter.getContactMember().invoke(profileView.getProfile());
	}
	
	@Override
	public void onConnect() {
		// The row shows pending before the connect request is made, and PendingCallback later
		// replaces that with the returned state.
		profileView.setConnectionStatus(ConnectionState.pending);
		holder.getBinding().setSummary(profileView);
		holder.getBinding().executePendingBindings();
		
		adapter.getConnect().invoke(profileView.getProfile(), new PendingCallback(profileView, holder));
	}
	
	@Override
	public void onCancelConnection() {
		profileView.setConnectionStatus(ConnectionState.connect);
		holder.getBinding().setSummary(profileView);
		holder.getBinding().executePendingBindings();
		
		adapter.getCancelConnectionRequest().invoke(profileView.getProfile(), new ConnectCallback(profileView, holder));
	}
}
