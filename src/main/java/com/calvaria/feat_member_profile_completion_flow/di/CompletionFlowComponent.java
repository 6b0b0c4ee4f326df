/*
 * Declares the contract for a component that injects CompletionFlowActivity. Its Builder must
 * receive the core component and an Android Context before build.
 */
package com.calvaria.feat_member_profile_completion_flow.di;

import android.content.Context;

import com.calvaria.feat_member_profile_completion_flow.CompletionFlowActivity;

public interface CompletionFlowComponent {
  void inject(CompletionFlowActivity activity);

  public static interface Builder {
    Builder appComponent(com.calvaria.core.injection.CoreComponent appComponent);

    Builder context(Context context);

    CompletionFlowComponent build();
  }
}
