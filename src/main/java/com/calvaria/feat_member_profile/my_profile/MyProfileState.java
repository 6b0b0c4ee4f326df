/*
 * Declares every tap the own-profile screen reacts to: the header counters and edit, each
 * section's add and edit actions, summary expand and collapse, the visibility switch and its info,
 * the banners and the ability test attempts. The activity sets itself on the binding as this
 * state, so the layout calls these methods and the activity decides where each one leads.
 */
package com.calvaria.feat_member_profile.my_profile;

import com.calvaria.model.quiz.Attempt;

/**
 * Clicks of the own-profile screen and of its banners and sections.
 */
public interface MyProfileState {
    void onHeaderEditClick();

    void onFollowersClick();

    void onFollowingClick();

    void onCompleteProfileClick();

    void onAddSummaryClick();

    void onEditSummaryClick();

    void onExpandSummaryClick();

    void onCollapseSummaryClick();

    void onExperiencesClick();

    void onAddLanguageClick();

    void onEditLanguagesClick();

    void onEducationsClick();

    void onAddSkillClick();

    void onEditSkillsClick();

    void onAddCertificateClick();

    void onEditCertificatesClick();

    void onAwardsClick();

    void onSectionsClick();

    void onAvailabilityClick();

    void onAvailabilityInfoClick();

    /**
     * checked is the switch's new value; a tap on the row computes it by flipping the stored one.
     */
    void onAvailabilityChanged(boolean checked);

    void onAddEligibilityClick();

    void onEditEligibilityClick();

    void onAddPhoneClick();

    void onEditPhoneClick();

    void onAddLocationClick();

    void onEditAttachmentsClick();

    void onAddAttachmentClick();

    void onStatusClick();

    void onProfileAction();

    void onAttemptClick(Attempt attempt);

    void onPrimaryAction();
}
