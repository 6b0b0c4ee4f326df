/*
 * Shows Profile rows in a RecyclerView, each bound through a FollowerItemBinding with a
 * ProfileClickHandler for taps. setProfiles swaps the whole list, while addProfiles appends a
 * page. getProfiles exposes the live list, which FollowersActivity uses for its paging check and
 * saves in the instance state.
 */
package com.calvaria.followers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.binding.FollowerItemBinding;
import com.calvaria.model.profile.Profile;

import java.util.ArrayList;

public final class ProfilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setProfiles replaces this list without copying it, so a caller hands its list over to the
     * adapter.
     */
    private ArrayList<Profile> profiles = new ArrayList<>();

    public final void addProfiles(ArrayList<Profile> profiles) {
        this.profiles.addAll(profiles);
        // The insert starts at the old size: with 20 rows and 10 added, the size becomes 30 and
        // rows 20 to 29 are announced.
        notifyItemRangeInserted(this.profiles.size() - profiles.size(), profiles.size());
    }

    public final ArrayList<Profile> getProfiles() {
        return this.profiles;
    }

    public final void setProfiles(ArrayList<Profile> profiles) {
        this.profiles = profiles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.profiles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProfilesAdapter.ProfileViewHolder) {
            ((ProfilesAdapter.ProfileViewHolder) holder).bind(this.profiles.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored; the inflated binding is cast to
        // FollowerItemBinding.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.profile_acc_item_layout, parent, false);
        return new ProfilesAdapter.ProfileViewHolder((FollowerItemBinding) inflated);
    }

    public final class ProfileViewHolder extends RecyclerView.ViewHolder {
        private final FollowerItemBinding binding;

        public ProfileViewHolder(FollowerItemBinding followerItemBinding) {
            super(followerItemBinding.getRoot());
            this.binding = followerItemBinding;
        }

        public final void bind(Profile profile) {
            this.binding.setFollower(profile);
            // A new click handler on each bind ties a recycled row to its current profile.
            this.binding.setFollowersHandler(new ProfileClickHandler(profile));
        }
    }
}
