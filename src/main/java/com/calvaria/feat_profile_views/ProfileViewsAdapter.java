/*
 * Shows a list of profile views followed by one loading-more row. Row type 1 is a profile at a
 * list index, and type 0 is the trailing row. onCreateViewHolder inflates the matching layout and
 * onBindViewHolder binds it. Profile rows get a ProfileItemActions that calls the open, contact,
 * connect and cancel functions passed in. The trailing row binds loadState with a handler that
 * calls retryLoadingMore.
 */
package com.calvaria.feat_profile_views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_profile_views.binding.ProfileItemBinding;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile2.ProfileView;
import com.calvaria.model.state2.ListState;
import com.calvaria.ui.binding2.StatusBaseBinding;
import com.calvaria.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProfileViewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	public final class LoadingViewHolder extends RecyclerView.ViewHolder {
		
		private final StatusBaseBinding binding;
		
		public LoadingViewHolder(StatusBaseBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
		
		/**
		 * Reads the adapter's current loadState each time, so the row rebind that setLoadState
		 * requests shows the new state. A new retry listener is made on each bind.
		 */
		public final void bindState() {
			binding.setModel(loadState);
			binding.setHandler(new LoadingRetryListener(ProfileViewsAdapter.this));
			binding.executePendingBindings();
		}
	}
	
	public final class ProfileViewHolder extends RecyclerView.ViewHolder {
		
		private final ProfileItemBinding binding;
		
		public ProfileViewHolder(ProfileItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
		
		public final ProfileItemBinding getBinding() {
			return binding;
		}
		
		/**
		 * The actions object captures this profileView and this holder, so later state callbacks
		 * update this row's binding.
		 */
		public final void bind(ProfileView profileView) {
			binding.setSummary(profileView);
			binding.setListener(new ProfileItemActions(ProfileViewsAdapter.this, profileView, this));
			
			ProfileItemBinding profileItemBinding = binding;
			DateHelper dateHelper = DateHelper.INSTANCE;
			Context context = profileItemBinding.getRoot().getContext();
			
			// The name variable receives DateHelper's date-ago text for the profile view's date,
			// using the row's context.
			profileItemBinding.setName(DateHelper.getDateAgo$default(dateHelper, context, profileView.getDate(), null, 4, null));
			// Executing now applies the values during this bind instead of on the next frame.
			binding.executePendingBindings();
		}
	}
	
	public static final class Companion {
		private Companion() {}
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
	
	public static final Companion Companion;
	private final Function1<Profile, Unit> openProfile;
	private final Function1<Profile, Unit> contactMember;
	private final Function2<Profile, Function1<? super ConnectionState, Unit>, Unit> connect;
	private final Function2<Profile, Function1<? super ConnectionState, Unit>, Unit> cancelConnectionRequest;
	private final Function0<Unit> retryLoadingMore;
	
	/**
	 * setProfileViews replaces this with a copy of its input, and addProfileViews appends elements
	 * to it.
	 */
	private ArrayList<ProfileView> profileViews;
	private ListState loadState;
	
	static {
		Companion = new Companion(null);
	}
	
	public ProfileViewsAdapter(
		Function1<? super Profile, Unit> openProfile,
		Function1<? super Profile, Unit> contactMember,
		Function2<? super Profile, ? super Function1<? super ConnectionState, Unit>, Unit> connect,
		Function2<? super Profile, ? super Function1<? super ConnectionState, Unit>, Unit> cancelConnectionRequest,
		Function0<Unit> retryLoadingMore
	) {
		// The casts narrow the wildcard types without any check, since generics are erased at
		// runtime.
		this.openProfile = (Function1<Profile, Unit>) openProfile;
		this.contactMember = (Function1<Profile, Unit>) contactMember;
		this.connect = (Function2<Profile, Function1<? super ConnectionState, Unit>, Unit>) (Function2) connect;
		this.cancelConnectionRequest = (Function2<Profile, Function1<? super ConnectionState, Unit>, Unit>) (Function2) cancelConnectionRequest;
		this.retryLoadingMore = retryLoadingMore;
		
		profileViews = new ArrayList<>();
		loadState = ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null);
	}
	
	public final void addProfileViews(List<ProfileView> profileViews) {
		this.profileViews.addAll(profileViews);
		// The start index is the old size. With 5 items and 3 added, the size becomes 8 and the
		// range covers rows 5 to 7, which moves the loading row to 8.
		notifyItemRangeInserted(this.profileViews.size() - profileViews.size(), profileViews.size());
	}
	
	public final Function2<Profile, Function1<? super ConnectionState, Unit>, Unit> getCancelConnectionRequest() {
		return cancelConnectionRequest;
	}
	
	@Override
	public int getItemCount() {
		// one extra row at the end for the loading-more state
		return profileViews.size() + 1;
	}
	
	@Override
	public int getItemViewType(int position) {
		// With 3 items, lastIndex is 2, so positions 0 to 2 are type 1 and position 3 is type 0.
		// With an empty list, lastIndex is -1 and position 0 is the loading row.
		return position < 0 || position > CollectionsKt.getLastIndex(profileViews) ? 0 : 1;
	}
	
	public final Function2<Profile, Function1<? super ConnectionState, Unit>, Unit> getConnect() {
		return connect;
	}
	
	public final Function1<Profile, Unit> getContactMember() {
		return contactMember;
	}
	
	public final ArrayList<ProfileView> getProfileViews() {
		return profileViews;
	}
	
	public final Function1<Profile, Unit> getOpenProfile() {
		return openProfile;
	}
	
	public final Function0<Unit> getRetryLoadingMore() {
		return retryLoadingMore;
	}
	
	public final void setProfileViews(List<ProfileView> profileViews) {
		// Copies the input, so later changes to the caller's list do not reach the adapter, and
		// then rebinds every row.
		this.profileViews = new ArrayList<>(profileViews);
		notifyDataSetChanged();
	}
	
	public final void setLoadState(ListState loadingMoreState) {
		loadState = loadingMoreState;
		// lastIndex + 1 equals the list size, which is the loading row's position, so only that
		// row is rebound.
		notifyItemChanged(CollectionsKt.getLastIndex(profileViews) + 1);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		switch(viewType) {
			case 0: {
				// A holder of the other type is skipped silently instead of failing a cast.
				LoadingViewHolder loadingViewHolder = holder instanceof LoadingViewHolder ? (LoadingViewHolder) holder : null;
				
				if(loadingViewHolder != null) {
					loadingViewHolder.bindState();
				}
				return;
			}
			
			case 1: {
				ProfileViewHolder profileViewHolder = holder instanceof ProfileViewHolder ? (ProfileViewHolder) holder : null;
				
				if(profileViewHolder != null) {
					// position is a valid list index here, because type 1 is returned only for
					// positions 0 to lastIndex.
					ProfileView item = profileViews.get(position);
					profileViewHolder.bind(item);
				}
				return;
			}
		}
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		
		// Type 0 inflates the loading-more layout, and every other type is treated as a profile
		// row.
		if(viewType == 0) {
			StatusBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds.layoutLoadingMoreState, parent, false);
			
			StatusBaseBinding statusBaseBinding = binding;
			viewHolder = new LoadingViewHolder(statusBaseBinding);
		} else {
			ProfileItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds.layoutProfileViewItem, parent, false);
			
			ProfileItemBinding profileItemBinding = binding;
			viewHolder = new ProfileViewHolder(profileItemBinding);
		}
		
		return viewHolder;
	}
}
