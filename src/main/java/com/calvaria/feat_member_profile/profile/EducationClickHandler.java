/*
 * Turns a tap on an education entry into two steps: it logs a school-profile visit, then opens
 * that organization's screen from the owning profile activity.
 */
package com.calvaria.feat_member_profile.profile;

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.model.organization.Organization;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class EducationClickHandler implements Function1<Organization, Unit> {
    private final MemberProfileActivity activity;

    EducationClickHandler(MemberProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Organization it) {
        // The event is logged before the screen starts, and the source tag marks the education
        // list as the entry point.
        activity.getAnalyticsModule().logGoToSchoolProfile(
                it.getId(),
                "member_profile_education"
        );
        activity.startActivity(
                Navigator.INSTANCE.organizationIntentFor(
                        activity,
                        it
                )
        );

        return Unit.INSTANCE;
    }
}
