/*
 * Screen listing the person blocks of one organization. onCreate reads the Organization from the
 * intent and quits with a toast if it is absent. Otherwise it keeps only the blocks of type
 * person, in their original order, and hands that list both to a RecyclerView adapter and to the
 * page binding, together with the organization and the count. Companion.intent builds the launch
 * intent with the extra this screen reads. The toaster must be injected before onCreate runs,
 * since the missing-extra path uses it.
 */
package com.calvaria.feat_organization_profile.meet_the_team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.CompanyProfileBinding;
import com.calvaria.feat_organization_profile.databinding.OrganizationSectionsBinding;
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponentImpl;
import com.calvaria.model.block.BlockType;
import com.calvaria.model.block.CorporateBlock;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.toast.ToastFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The people an organization presents on its profile: its person blocks, from the organization in
 * the "organization" extra.
 */
public final class MeetTheTeamActivity extends BaseActivity {
    /**
     * Key shared by Companion.intent and onCreate. Renaming it on one side only makes every launch
     * fall into the missing-extra path.
     */
    public static final String EXTRA_ORGANIZATION = "organization";
    /**
     * Static holder of the intent helper.
     */
    public static final Companion Companion = new Companion();

    /**
     * Public so the members injector can assign it during injectDependencies.
     */
    public AnalyticsLogger analyticsModule;
    public ToastFactory toaster;

    @Override
    public String getScreenName() {
        return "MeetTheTeamActivity";
    }

    /**
     * Builds the feature component with this activity as context and the core component located
     * from the application context, then injects this activity.
     */
    @Override
    public void injectDependencies() {
        Context applicationContext = getApplicationContext();
        // Throws at once if the application context is null, before the component is built.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        OrganizationProfileComponentImpl.builder()
                .setContext(this)
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(applicationContext))
                .build()
                .injectMeetTheTeamActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Organization organization = getIntent().getParcelableExtra(EXTRA_ORGANIZATION);
        // Without an organization there is nothing to show: a toast, then finish, and a return so
        // no layout is ever set.
        if (organization == null) {
            toaster.createEmptyToast();
            finish();
            return;
        }
        OrganizationSectionsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_meet_the_team);
        // Filters in list order. For example, blocks of types person, image, person give a
        // two-item list and a count of 2.
        ArrayList<CorporateBlock> people = new ArrayList<>();
        for (CorporateBlock block : organization.getCorporateBlocks()) {
            if (block.getType() == BlockType.person) {
                people.add(block);
            }
        }
        binding.sections.setLayoutManager(new LinearLayoutManager(this));
        binding.sections.setAdapter(new TeamAdapter(people));
        binding.setOrganization(organization);
        binding.setCount(people.size());
        // The list is wrapped as an already successful resource because it was read locally, not
        // loaded.
        binding.setResource(Resource.factory.success(people));
        // The bound image action closes the screen.
        binding.setImage(this::finish);
    }

    private static final class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.PersonViewHolder> {
        /**
         * Holds the caller's list, not a copy; this activity never changes it after construction.
         */
        private final List<CorporateBlock> people;

        TeamAdapter(List<CorporateBlock> people) {
            this.people = people;
        }

        @Override
        public int getItemCount() {
            return people.size();
        }

        @Override
        public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CompanyProfileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.meet_the_team_item, parent, false);
            return new PersonViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(PersonViewHolder holder, int position) {
            holder.binding.setCompany(people.get(position));
            // Forces the bind now, so the row has its data before RecyclerView measures it rather
            // than on the next frame.
            holder.binding.executePendingBindings();
        }

        static final class PersonViewHolder extends RecyclerView.ViewHolder {
            final CompanyProfileBinding binding;

            PersonViewHolder(CompanyProfileBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The Organization goes in as a Parcelable extra, matching getParcelableExtra in onCreate.
         */
        public final Intent intent(Context context, Organization organization) {
            return new Intent(context, MeetTheTeamActivity.class).putExtra(EXTRA_ORGANIZATION, organization);
        }
    }
}
