/*
 * Implements OpenProfileListener for one row: it holds that row's member and passes it to the
 * adapter's openProfile callback when open is called.
 */
package com.calvaria.feat_organization_profile.old.info.members;

import com.calvaria.model.profile3.Member;

public final class MemberOpenForwarder implements OpenProfileListener {
    final MembersAdapter adapter;
    final Member member;

    MemberOpenForwarder(MembersAdapter adapter, Member member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void open() {
        MembersAdapter.getOpenProfile(adapter).invoke(member);
    }
}
