/*
 * Single-callback interface used as AwardAdapter's row click handler.
 */
package com.calvaria.feat_member_profile.adapter;

public interface ClickListener {
    void onAction();
}
