/*
 * Callbacks for the language list's add row: add an entry or cancel editing.
 */
package com.calvaria.feat_member_profile_edition.languages;

public interface ActionHandler {
    void onAdd();

    void onCancel();
}
