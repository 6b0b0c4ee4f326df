/*
 * Contract for the invite dialog's injector: a Builder takes a Context and a CoreComponent and
 * produces a component whose inject fills a MemberInviteDialogFragment.
 */
package com.calvaria.feat_member_invite.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_member_invite.ui.MemberInviteDialogFragment;

public interface MemberInviteComponent {
  void inject(MemberInviteDialogFragment fragment);

  interface Builder {
    Builder withCoreDependencies(CoreComponent coreComponent);

    Builder withContext(Context context);

    MemberInviteComponent build();
  }
}
