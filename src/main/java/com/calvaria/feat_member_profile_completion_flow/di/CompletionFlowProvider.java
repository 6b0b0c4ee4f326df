package com.calvaria.feat_member_profile_completion_flow.di;

import com.calvaria.feat_member_profile_completion_flow.CompletionFlowNavigator;

/**
 * Static entry point that wraps the module's navigator through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class CompletionFlowProvider {
  public static CompletionFlowNavigator provideState(CompletionFlowModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideState());
  }
}
