/*
 * Callbacks for showing a new question and for ending the test.
 */
package com.calvaria.feat_ability_test;

import com.calvaria.model.quiz.Question;

public interface AbilityTestNavigator {
    public void onQuestionChanged(Question question);

    public void onFinish();
}
