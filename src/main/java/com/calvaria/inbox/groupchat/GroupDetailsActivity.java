/*
 * Shows a group chat's participants in a list and opens a participant's profile when one is
 * tapped. Companion.createIntent stores the list under PARTICIPANT_EXTRA. onCreate reads the list
 * back, preferring a copy saved by onSaveInstanceState. It copies the list into the activity's own
 * list and then into the ParticipantAdapter's list. A tap posts a ProfileEvent on RxBus from
 * ParticipantItemViewModel. onOpenProfileEvent receives it only between onResume and onPause,
 * while the activity is registered on the bus.
 */
package com.calvaria.inbox.groupchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.R;
import com.calvaria.binding.ActivityGroupDetailsBinding;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.di.DaggerActivityComponent;
import com.calvaria.model.message.Participant;
import com.calvaria.rxbus.RxBus;
import com.calvaria.rxbus.event.feed.ProfileEvent;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;

/**
 * Activity that displays the details of the participants in a group chat message.
 */
public final class GroupDetailsActivity extends BaseActivity {
    private final ParticipantAdapter adapter = new ParticipantAdapter();

    private final ArrayList<Participant> participants = new ArrayList<>();

    @Override
    public void injectDependencies() {
        // Builds an activity component from this activity, an AppModule over the application and
        // the core component located from the application context, then injects into this
        // activity.
        DaggerActivityComponent
                .builder()
                .context(this).appModule(new com.calvaria.di.AppModule(getApplication()))
                .coreComponent(CoreComponentLocator.INSTANCE.locate(getApplicationContext()))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityGroupDetailsBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_group_details);
        setSupportActionBar(binding.toolbar);
        setTitle(getString(R.string.group_details_title));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // participants: saved state first, then intent extra, else empty
        this.participants.clear();
        // Each null result falls through to the next source, so list is never null when it is
        // copied below.
        ArrayList<Participant> list = savedInstanceState == null
                ? null
                : savedInstanceState.<Participant>getParcelableArrayList(PARTICIPANT_EXTRA);
        if (list == null) {
            list = getIntent().<Participant>getParcelableArrayListExtra(PARTICIPANT_EXTRA);
            if (list == null) {
                list = new ArrayList<>();
            }
        }
        this.participants.addAll(list);

        // recyclerView.adapter
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // update adapter
        adapter.getParticipants().clear();
        adapter.getParticipants().addAll(this.participants);
        // The adapter list was emptied just before, so this insert notification covers exactly
        // positions 0 to size-1; with no participants it covers zero items.
        adapter.notifyItemRangeInserted(0, this.participants.size());
    }

    private void onNavigationClick(View view) {
        finish();
    }


    @Subscribe
    public void onOpenProfileEvent(ProfileEvent event) {
        // open the selected profile
        startActivity(Navigator.INSTANCE.profileIntent(this, event.getProfile()));
    }

    /**
     * Unregistering here pairs with registering in onResume, so profile events are handled only
     * while the activity is resumed.
     */
    @Override
    protected void onPause() {
        // unregister from the bus
        RxBus.INSTANCE.getBus().unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // register yourself to the bus
        RxBus.INSTANCE.getBus().register(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the activity's copy under the same key as the intent extra, which onCreate checks
        // first on recreation.
        outState.putParcelableArrayList(PARTICIPANT_EXTRA, participants);
    }
    @Override
    public String getScreenName() {
        return "GroupDetailsActivity";
    }

    public static final class Companion {

        private Companion() {
        }

        public final Intent createIntent(
                @NonNull Context context,
                @NonNull ArrayList<Participant> participants) {
            Intent intent =  new Intent(context, GroupDetailsActivity.class);
            intent.putParcelableArrayListExtra(PARTICIPANT_EXTRA, participants);
            return intent;
        }
    }


    public final static Companion Companion = new Companion();

    private static final String PARTICIPANT_EXTRA = "participants";
}
