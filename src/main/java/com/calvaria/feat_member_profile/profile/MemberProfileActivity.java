/*
 * Shows one member's profile screen. The member to show is read lazily from the launching intent:
 * a parcelable, a slug extra or a deep-link path. onCreate then either restores saved details or
 * has the view model load them, and it sends the user to their own profile when the slug matches
 * the signed-in user. Each successful member-state update goes through bindMember, which fills the
 * binding and all seven section adapters, while connection state feeds the binding separately. The
 * binding's current profile is the shared piece of state: it is saved across recreation and
 * returned as the activity result on close.
 */
package com.calvaria.feat_member_profile.profile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_dialog_restricted_connection_request.RestrictedConnectionRequestDialog;
import com.calvaria.feat_member_profile.ColorIds;
import com.calvaria.feat_member_profile.LayoutIds;
import com.calvaria.feat_member_profile.ProfileViewModelFactory;
import com.calvaria.feat_member_profile.StringIds;
import com.calvaria.feat_member_profile.adapter.AttachmentAdapter;
import com.calvaria.feat_member_profile.adapter.AwardAdapter;
import com.calvaria.feat_member_profile.adapter.EducationAdapter;
import com.calvaria.feat_member_profile.adapter.ExperienceAdapter;
import com.calvaria.feat_member_profile.adapter.LanguageAdapter;
import com.calvaria.feat_member_profile.adapter.SectionAdapter;
import com.calvaria.feat_member_profile.adapter.SkillAdapter;
import com.calvaria.feat_member_profile.databinding.ProfileFragmentBinding;
import com.calvaria.feat_member_profile.di.DaggerProfileComponent;
import com.calvaria.feat_member_profile.di.ProfileComponent;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.model.job.Company;
import com.calvaria.model.profile3.Member;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.ScrollHelper;
import com.calvaria.utils.SpanUtils;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class MemberProfileActivity extends BaseActivity {

    @Inject
    public ProfileViewModelFactory viewModelFactory;

    @Inject
    public BasePreferencesManager preferencesManager;

    @Inject
    public AnalyticsLogger analyticsModule;

    @Inject
    public AttachmentPicker attachmentManager;

    /**
     * Assigned in onCreate by data binding and null before then, which is why many callbacks
     * null-check it.
     */
    private ProfileFragmentBinding binding;

    /**
     * Built on first access through the injected factory, so the first getViewModel call has to
     * come after injection.
     */
    private final Lazy<MemberProfileViewModel> viewModel = LazyKt.lazy(() ->
            (MemberProfileViewModel) ViewModelProviders.of(this, getViewModelFactory())
                    .get(MemberProfileViewModel.class));

    /**
     * Created eagerly at construction. Its company-click lambda logs a company-profile visit and
     * opens the organization screen from the company's id, type, name and avatar, rather than from
     * a whole organization object.
     */
    private final ExperienceAdapter experienceAdapter = new ExperienceAdapter(
            this, false, NoOpExperienceHandler.INSTANCE, (Company company) -> {
                getAnalyticsModule().logGoToCompanyProfile(company.getId(), "member_profile_experience");
                startActivity(
                        Navigator.INSTANCE.organizationIntent(
                                this, company.getId(), company.getType(),
                                company.getName(), company.getAvatar()
                        )
                );
                return Unit.INSTANCE;
            });

    /**
     * Lazy because it needs the injected preferences manager. Education taps go to
     * EducationClickHandler, and the no-op instance fills the other callback slot.
     */
    private final Lazy<EducationAdapter> educationAdapter = LazyKt.lazy(() ->
            new EducationAdapter(
                    this, getPreferencesManager(), false, NoOpEducationHandler.INSTANCE,
                    new EducationClickHandler(this)
            ));

    private final LanguageAdapter languageAdapter = new LanguageAdapter(this);

    private final SkillAdapter skillAdapter = new SkillAdapter();

    /**
     * Lazy because the adapter needs the injected attachment picker.
     */
    private final Lazy<AttachmentAdapter> attachmentAdapter = LazyKt.lazy(() ->
            new AttachmentAdapter(getAttachmentManager()));

    private final AwardAdapter awardAdapter = new AwardAdapter(false, null, 2, null);

    /**
     * Lazy for the same reason; link taps inside sections are opened in a Custom Tab by
     * PortfolioLinkHandler.
     */
    private final Lazy<SectionAdapter> portfolioAdapter = LazyKt.lazy(() ->
            new SectionAdapter(
                    getAttachmentManager(), false, NoOpPortfolioHandler.INSTANCE,
                    new PortfolioLinkHandler(this)
            ));

    /**
     * Resolved from the intent once, on first use, and later reads return that same Member.
     */
    private final Lazy<Member> member = LazyKt.lazy(() -> readMemberFromIntent());

    @Override
    public String getScreenName() {
        return "MemberProfileActivity";
    }

    @Override
    public void injectDependencies() {
        // Builds the profile component with this activity as context and the application-wide core
        // component, then injects the @Inject fields above.
        ProfileComponent.Builder builder = DaggerProfileComponent.builder().setContext(this);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context applicationContext = getApplicationContext();
        builder.setCoreComponent(locator.locate(applicationContext))
                .build()
                .injectMemberProfileActivity(this);
    }

    /**
     * These getters are also read by the handler classes in this package, such as
     * EducationClickHandler and PortfolioLinkHandler, and return null until injection has run.
     */
    public final AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public final AttachmentPicker getAttachmentManager() {
        return attachmentManager;
    }

    public final ProfileFragmentBinding getBinding() {
        return binding;
    }

    public final BasePreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public final ProfileViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    /**
     * Each lazy getter creates its value on the first call and returns the same instance
     * afterwards.
     */
    private AttachmentAdapter getAttachmentAdapter() {
        return attachmentAdapter.getValue();
    }

    private EducationAdapter getEducationAdapter() {
        return educationAdapter.getValue();
    }

    private Member getMember() {
        return member.getValue();
    }

    private SectionAdapter getPortfolioAdapter() {
        return portfolioAdapter.getValue();
    }

    private MemberProfileViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and keeps its binding; everything below in onCreate that touches
        // views depends on this assignment.
        binding = (ProfileFragmentBinding) DataBindingUtil.setContentView(this, LayoutIds.activityMemberProfile);

        // Both toolbars close the screen the same way the back key does, so the result intent is
        // set on every exit path.
        binding.toolbar.setNavigationOnClickListener(view -> finishWithResult());

        binding.secondaryToolbar.setNavigationOnClickListener(view -> finishWithResult());

        // On each member-state change the whole resource is handed to the binding, but only a
        // SUCCESS with non-null data is bound into the header and sections.
        getViewModel().getMemberState().observe(this, resource -> {
            getBinding().setDetail(resource);
            if ((resource == null ? null : resource.getStatus()) == ResourceStatus.SUCCESS) {
                MemberDetails profile = (MemberDetails) resource.getData();
                if (profile != null) {
                    ProfileFragmentBinding current = getBinding();
                    // The binding's name field receives the avatar value and is written only when
                    // it differs from what the field already holds.
                    if (!Objects.equals(profile.getAvatar(), current != null ? current.getName() : null)) {
                        ProfileFragmentBinding target = getBinding();
                        if (target != null) {
                            target.setName(profile.getAvatar());
                        }
                    }
                    // bindMember runs on every successful update, so the adapters are refilled
                    // each time, not appended to.
                    bindMember(profile);
                }
            }
        });

        // Connection state reaches the binding's item field independently of member details, so
        // connection changes don't rebind the sections.
        getViewModel().getConnectionState().observe(this, state -> {
            ProfileFragmentBinding current = getBinding();
            if (current != null) {
                current.setItem(state);
            }
        });

        // Filled from the intent member, so a name shows before any details arrive.
        binding.setSubtitle(getMember().getName());
        // lets the clickable spans in this text react to taps
        binding.nameText.setMovementMethod(LinkMovementMethod.getInstance());
        // The badge shows the signed-in user from device preferences, not the viewed member.
        binding.setBadge(getPreferencesManager().getDevicePreferences().getUser());

        binding.setMedia(new SingleActionListener() {
            @Override
            public void onTap() {
                // Tapping the media action reloads the profile for the same slug after a delay.
                getViewModel().reloadAfterDelay(getMember().getSlug());
            }
        });

        // maps the app bar offset to a 0..1 value for the collapsed toolbar
        binding.appBar.addOnOffsetChangedListener((appBarLayout, offset) -> {
            // Example: an offset of -150 with a total scroll range of 300 gives alpha 1 - 150/300
            // = 0.5, which lands in the middle band, so the rating becomes 2 * (0.5 - 0.4) = 0.2.
            float alpha = 1.0F - (float) Math.abs(offset) / appBarLayout.getTotalScrollRange();

            // The bands join without a jump: at alpha 0.4 the middle formula gives 0, and at 0.9
            // it gives 1.
            if (alpha > 0.9F) {
                getBinding().setRating(1.0F);
            } else if (alpha < 0.4F) {
                getBinding().setRating(0.0F);
            } else {
                getBinding().setRating(2 * (alpha - 0.4F));
            }
        });

        if (binding != null) {
            // The view state carries the screen's button actions into the layout, and each
            // callback acts on the MemberDetails it is given.
            binding.setViewState(new MemberProfileView() {
                @Override
                public void confirmCancelConnectionRequest(MemberDetails profile) {
                    // Asks for confirmation before cancelling a pending request, with the member's
                    // name placed in the message.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MemberProfileActivity.this)
                            .setMessage(MemberProfileActivity.this.getString(StringIds.cancelRequestDialogMessage, profile.getName()));
                    AlertDialog dialog = builder
                            .setPositiveButton(StringIds.positiveButtonLabel, (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                getViewModel().cancelConnectionRequest(profile.getId());
                            })
                            .setNegativeButton(StringIds.negativeButtonLabel, (dialogInterface, which) -> dialogInterface.dismiss())
                            .create();
                    // Button colors are applied in the show listener, once the dialog's buttons
                    // exist.
                    dialog.setOnShowListener(dialogInterface -> {
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(ContextCompat.getColor(dialog.getContext(), ColorIds.dialogPositive));
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                                .setTextColor(ContextCompat.getColor(dialog.getContext(), ColorIds.dialogNegative));
                    });
                    dialog.show();
                }

                @Override
                public void onConnectClicked(MemberDetails profile) {
                    // When isFull is true the request goes straight to the view model; otherwise
                    // the restricted-request dialog is shown for this member id.
                    if (getPreferencesManager().getDevicePreferences().isFull()) {
                        getViewModel().sendConnectionRequest(profile);
                    } else {
                        RestrictedConnectionRequestDialog.factory
                                .newInstance(profile.getId(), "member_profile")
                                .show(getSupportFragmentManager(), "restricted_connection_request_dialog");
                    }
                }

                @Override
                public void onMessageClicked(MemberDetails profile) {
                    // Logs the conversation visit under the member_profile source with the member
                    // id, then opens the conversation for that profile.
                    AnalyticsLogger.logGoToConversation$default(getAnalyticsModule(), "member_profile", null, profile.getId(),
                            null, 10, null);

                    startActivity(
                            Navigator.INSTANCE.conversationByProfileIntent(
                                    MemberProfileActivity.this,
                                    profile.getId()
                            )
                    );
                }

                @Override
                public void confirmCancelConnection(MemberDetails profile) {
                    // Same dialog shape as the request-cancel confirmation above, with the
                    // connection-cancel message and the same color handling.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MemberProfileActivity.this)
                            .setMessage(MemberProfileActivity.this.getString(StringIds.cancelConnectionDialogMessage, profile.getName()));
                    AlertDialog dialog = builder
                            .setPositiveButton(StringIds.positiveButtonLabel, (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                getViewModel().cancelConnectionRequest(profile.getId());
                            })
                            .setNegativeButton(StringIds.negativeButtonLabel, (dialogInterface, which) -> dialogInterface.dismiss())
                            .create();
                    dialog.setOnShowListener(dialogInterface -> {
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(ContextCompat.getColor(dialog.getContext(), ColorIds.dialogPositive));
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                                .setTextColor(ContextCompat.getColor(dialog.getContext(), ColorIds.dialogNegative));
                    });
                    dialog.show();
                }

                @Override
                public void onCollapseIntroduction() {
                    ProfileFragmentBinding current = getBinding();
                    if (current != null) {
                        // The collapse happens first, and the scroll is posted to the scroll
                        // view's queue so it runs on a later pass, after the collapse has taken
                        // effect.
                        current.descriptionText.collapse();
                        current.scrollView.post(() ->
                                ScrollHelper.INSTANCE.scrollTo(current.scrollView, current.descriptionText)
                        );
                    }
                }

                @Override
                public void onExpandIntroduction() {
                    ProfileFragmentBinding current = getBinding();
                    if (current != null) {
                        // Only expands; unlike collapse, no scroll follows.
                        if (current.descriptionText != null) {
                            current.descriptionText.expand();
                        }
                    }
                }

                @Override
                public void onConnectionsClicked(MemberDetails profile) {
                    // Passes the connection count along with the id to the connections screen.
                    startActivity(
                            Navigator.INSTANCE.memberConnectionsIntent(
                                    MemberProfileActivity.this,
                                    profile.getId(),
                                    profile.getConnectionCount()
                            )
                    );
                }
            });
        }

        // Every section list sits inside the outer scroll view, so nested scrolling is turned off
        // on each one and scrolling stays with the outer view.
        ProfileFragmentBinding lists = binding;
        if (lists != null) {
            lists.experienceList.setAdapter(experienceAdapter);
            lists.experienceList.setNestedScrollingEnabled(false);

            lists.educationList.setAdapter(getEducationAdapter());
            lists.educationList.setNestedScrollingEnabled(false);

            lists.languagesList.setAdapter(languageAdapter);
            lists.languagesList.setNestedScrollingEnabled(false);

            RecyclerView skillsList = lists.skillsList;
            // A flexbox layout whose vertical scrolling is disabled, so the skills list only grows
            // inside the outer scroll.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setFlexDirection(0);
            layoutManager.setJustifyContent(0);
            skillsList.setLayoutManager(layoutManager);
            lists.skillsList.setAdapter(skillAdapter);
            lists.skillsList.setNestedScrollingEnabled(false);

            lists.tagsList.setAdapter(getAttachmentAdapter());
            lists.tagsList.setNestedScrollingEnabled(false);

            // Certificates are the one list that gets a linear layout manager set here in code.
            lists.certificatesList.setLayoutManager(new LinearLayoutManager(this));
            lists.certificatesList.setAdapter(awardAdapter);
            lists.certificatesList.setNestedScrollingEnabled(false);

            lists.interestsList.setAdapter(getPortfolioAdapter());
            lists.interestsList.setNestedScrollingEnabled(false);

            // Mirrors the description's expand and collapse state into the binding so the layout
            // can follow it.
            lists.descriptionText.getState().observe(this, state -> lists.setExpansion(state));
        }

        // After recreation the saved details are posted as a success, which skips
        // loadMemberOrRedirect. A missing parcel falls back to an empty MemberDetails. postValue
        // delivers later on the main thread, so bindMember runs only after onCreate returns.
        if (savedInstanceState != null && savedInstanceState.containsKey("member_profile")) {
            MutableLiveData memberState = getViewModel().getMemberState();
            Resource.ResourceFactory companion = Resource.factory;
            MemberDetails saved = (MemberDetails) savedInstanceState.getParcelable("member_profile");
            memberState.postValue(companion.success(saved == null ? new MemberDetails() : saved));
        } else {
            loadMemberOrRedirect();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves only once a profile has been bound, under the same key that onCreate reads back.
        super.onSaveInstanceState(outState);
        ProfileFragmentBinding current = binding;
        if (current != null) {
            MemberDetails profile = current.getProfile();
            if (profile != null) {
                outState.putParcelable("member_profile", profile);
            }
        }
    }

    private void loadMemberOrRedirect() {
        // The slug from the intent is compared with the signed-in user's slug. Equal slugs,
        // including both being null, redirect to the own profile and close this screen.
        if (Objects.equals(getMember().getSlug(),
                getPreferencesManager().getDevicePreferences().getSlug())) {
            // the shown member is the signed-in user, so open the own profile instead
            startActivity(Navigator.INSTANCE.myProfileIntent(this));
            finish();
        } else {
            // Otherwise loading is by slug, and the result arrives through getMemberState.
            getViewModel().loadMemberProfile(getMember().getSlug());
        }
    }

    private Member readMemberFromIntent() {
        // Resolution order is: the parcelable member extra, then the member_slug string extra,
        // then the last path segment of a deep-link URI, and an empty Member if none of these
        // apply. Example: a deep-link URI ending in /abc gives slug abc.
        Member result;
        if (getIntent().hasExtra("member")) {
            result = (Member) getIntent().getParcelableExtra("member");
            if (result == null) {
                result = new Member();
            }
        } else {
            boolean hasSlug = getIntent().hasExtra("member_slug");
            // Empty default used when the slug extra or the URI's last segment is null.
            String slug = "";
            if (hasSlug) {
                result = new Member();
                String stringExtra = getIntent().getStringExtra("member_slug");
                result.setSlug(stringExtra != null ? stringExtra : slug);
            } else if (isFromDeepLink()) {
                result = new Member();
                Uri data = getIntent().getData();
                if (data != null) {
                    String lastPathSegment = data.getLastPathSegment();
                    if (lastPathSegment != null) {
                        slug = lastPathSegment;
                    }
                }
                result.setSlug(slug);
            } else {
                result = new Member();
            }
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    private void finishWithResult() {
        // Returns the bound profile to the caller when there is one; without a bound profile no
        // result is set.
        ProfileFragmentBinding current = binding;
        if (current != null) {
            MemberDetails profile = current.getProfile();
            if (profile != null) {
                Intent intent = new Intent();
                intent.putExtra("member_profile", profile);
                setResult(Activity.RESULT_OK, intent);
            }
        }

        if (Objects.equals(getIntent().getAction(), Intent.ACTION_VIEW)) {
            // opened through a VIEW intent, so open the dashboard before closing
            startActivity(Navigator.INSTANCE.jobDashboardIntent(this));
        }

        finish();
    }

    /**
     * Fills the header and every section from one MemberDetails, replacing whatever the adapters
     * held before.
     */
    private void bindMember(MemberDetails profile) {
        ProfileFragmentBinding current = binding;
        if (current != null) {
            current.setProfile(profile);

            // Each span call below is given the current organization's name, which the bio styles
            // with a font and a color and makes clickable to open that organization.
            SpannableString bio = new SpannableString(profile.highlightedSpecialty());

            SpanUtils spanUtils = SpanUtils.INSTANCE;
            spanUtils.setFont(this, bio, SpanUtils.Font.WORK_SANS_MEDIUM, profile.getCurrentOrganization().getName());
            spanUtils.setColorSpan(this, bio, profile.getCurrentOrganization().getName(), ColorIds.organizationName);
            SpanUtils.setClickableSpanWithDefaults(spanUtils, bio, profile.getCurrentOrganization().getName(), false,
                    new OpenMemberDetailAction(profile, this), 4, null);
            current.setBio(bio);

            // Each adapter receives the matching list from the same profile, so all sections show
            // one consistent snapshot.
            experienceAdapter.setExperiences(profile.getExperiences());
            getEducationAdapter().setEducations(profile.getEducations());
            languageAdapter.setLanguages(profile.getLanguages());
            skillAdapter.setSkills(profile.getSkills());
            // CVs first, then the other attachments, in one list
            ArrayList attachments = new ArrayList();
            attachments.addAll(profile.getCvs());
            attachments.addAll(profile.getAttachments());
            // Replaces the attachment list as a whole.
            getAttachmentAdapter().replaceItems(attachments);
            awardAdapter.setAwards(profile.getAwards());
            // Portfolio sections go to the lazily built section adapter.
            getPortfolioAdapter().setSections(profile.getSections());
        }
    }
}
