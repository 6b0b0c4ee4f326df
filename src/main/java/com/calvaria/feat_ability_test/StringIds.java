/*
 * Two of this feature's string resource ids, kept as constants under shorter names.
 */
package com.calvaria.feat_ability_test;

public final class StringIds {
    public static final int abilityTestQuestionMaxAnswersReached = R.string.ability_test_question_max_answers_reached;
    public static final int abilityTestQuestionProgress = R.string.ability_test_question_progress;
}
