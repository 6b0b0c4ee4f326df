/*
 * Single-callback interface AttachmentAdapter uses as each row's click handler.
 */
package com.calvaria.feat_member_profile.adapter;

public interface ActionListener {
    void onAction();
}
