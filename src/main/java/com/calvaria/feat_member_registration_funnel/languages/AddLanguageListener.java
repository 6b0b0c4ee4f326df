/*
 * Action behind the add-language row; LanguageAdapter answers it with addLanguage.
 */
package com.calvaria.feat_member_registration_funnel.languages;

public interface AddLanguageListener {
  void add();
}
