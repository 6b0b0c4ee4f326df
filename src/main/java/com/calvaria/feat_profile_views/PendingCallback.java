/*
 * Kotlin one-argument callback that ProfileItemActions passes to the connect action. The
 * ConnectionState it receives replaces the one on the ProfileView, and the holder's binding is
 * refreshed and executed at once. invoke casts its argument and returns Unit.
 */
package com.calvaria.feat_profile_views;

import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile2.ProfileView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PendingCallback extends Lambda implements Function1 {
	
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
	
	PendingCallback(ProfileView profileView, ProfileViewsAdapter.ProfileViewHolder holder) {
		super(1);
		this.profileView = profileView;
		this.holder = holder;
	}
}
