package com.calvaria.feat_member_registration_funnel.languages;

/**
 * Told how many languages the member has listed whenever the list changes.
 */
public interface LanguageCountListener {
  void onLanguageCountChanged(int count);
}
