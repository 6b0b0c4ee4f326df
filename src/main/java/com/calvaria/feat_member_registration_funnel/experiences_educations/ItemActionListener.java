package com.calvaria.feat_member_registration_funnel.experiences_educations;

/**
 * Actions of an experience or education row in the funnel: edit it, delete it, or add another.
 */
public interface ItemActionListener {
    void onEdit();
    void onDelete();
    void onAdd();
}
