/*
 * Single callback a personal information row fires to delete its item.
 */
package com.calvaria.feat_member_profile_edition.personal_information;

public interface OnDeleteListener {
    void onDelete();
}
