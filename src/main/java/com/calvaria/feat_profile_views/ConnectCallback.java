/*
 * Kotlin one-argument callback that ProfileItemActions passes to the cancel-connection action. It
 * stores the ConnectionState it receives on the ProfileView, then refreshes the holder's binding
 * and executes it at once. invoke casts its argument and returns Unit.
 */
package com.calvaria.feat_profile_views;

import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile2.ProfileView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConnectCallback extends Lambda implements Function1 {
	
	final ProfileView profileView;
	final ProfileViewsAdapter.ProfileViewHolder holder;
	
	public final void accept(ConnectionState it) {
		profileView.setConnectionStatus(it);
		holder.getBinding().setSummary(profileView);
		holder.getBinding().executePendingBindings();
	}
	
	@Override
	public Object invoke(Object value) {
		accept((ConnectionState) value);
		return Unit.INSTANCE;
	}
	
	ConnectCallback(ProfileView profileView, ProfileViewsAdapter.ProfileViewHolder holder) {
		super(1);
		this.profileView = profileView;
		this.holder = holder;
	}
}
