/*
 * The click action for the current-organization span in the profile bio, which opens that
 * organization's screen from the activity unless the organization is a placeholder.
 */
package com.calvaria.feat_member_profile.profile;

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.model.profile3.MemberDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class OpenMemberDetailAction implements Function0<Unit> {
    private final MemberDetails profile;
    private final MemberProfileActivity activity;

    OpenMemberDetailAction(MemberDetails profile, MemberProfileActivity activity) {
        this.profile = profile;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // For a placeholder organization the tap does nothing and still returns Unit.
        if (!profile.getCurrentOrganization().isPlaceholder()) {
            activity.startActivity(
                    Navigator.INSTANCE.organizationIntentFor(activity, profile.getCurrentOrganization())
            );
        }

        return Unit.INSTANCE;
    }
}
