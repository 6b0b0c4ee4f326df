/*
 * Set on each bound language row; the adapter answers it by removing that row's Language.
 */
package com.calvaria.feat_member_registration_funnel.languages;

public interface RemoveLanguageListener {
  void remove();
}
