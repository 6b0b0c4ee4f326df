/*
 * Creates a new CompletionFlowNavigator on every provideState call. The module itself holds no
 * state.
 */
package com.calvaria.feat_member_profile_completion_flow.di;

import com.calvaria.feat_member_profile_completion_flow.CompletionFlowNavigator;

public final class CompletionFlowModule {
  public final CompletionFlowNavigator provideState() {
    return new CompletionFlowNavigator();
  }
}
