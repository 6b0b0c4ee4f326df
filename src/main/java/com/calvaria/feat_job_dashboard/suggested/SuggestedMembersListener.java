/*
 * Events from the suggested members section: acting on a member with a reply callback, selecting a
 * member, switching the type and opening the full list.
 */
package com.calvaria.feat_job_dashboard.suggested;

import com.calvaria.model.profile3.Member;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SuggestedMembersListener {
    void onMemberActionRequested(Member member, SuggestedMembersType suggestedMembersType, Function1<? super Member, Unit> callback);

    void onMemberSelected(Member member, SuggestedMembersType suggestedMembersType);

    void onTypeChanged(SuggestedMembersType suggestedMembersType);

    void onViewAllClicked();
}
