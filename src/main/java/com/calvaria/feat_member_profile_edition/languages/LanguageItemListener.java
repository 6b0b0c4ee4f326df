/*
 * Callbacks for one language row: remove its entry or open it for editing.
 */
package com.calvaria.feat_member_profile_edition.languages;

public interface LanguageItemListener {
    void onRemove();

    void onEdit();
}
