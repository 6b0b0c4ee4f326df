/*
 * Republishes eight R.id view ids under the same names; each field takes its value from R.id when
 * this class is initialized.
 */
package com.calvaria.feat_ability_test_result;

public final class Ids {
    public static final int feedback_container = R.id.feedback_container;
    public static final int feedback_text = R.id.feedback_text;
    public static final int feedback_title = R.id.feedback_title;
    public static final int groups_container = R.id.groups_container;
    public static final int groups_list = R.id.groups_list;
    public static final int groups_title = R.id.groups_title;
    public static final int score_container = R.id.score_container;
    public static final int score_label = R.id.score_label;
}
