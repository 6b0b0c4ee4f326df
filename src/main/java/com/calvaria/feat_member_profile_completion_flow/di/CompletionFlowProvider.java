package com.calvaria.feat_member_profile_completion_flow.di;

import com.calvaria.feat_member_profile_completion_flow.CompletionFlowNavigator;

/**
 * Static entry point that wraps the module's navigator through f.a.d_2.e before it is returned.
 */
public final class CompletionFlowProvider implements f.a.b_2<CompletionFlowNavigator> {
  public static CompletionFlowNavigator provideState(CompletionFlowModule instance) {
    return f.a.d_2.e(instance.provideState());
  }
}
