/*
 * Contract for the quiz in progress: it holds the test, tracks the current question and records
 * selected answers on that question.
 */
package com.calvaria.feat_ability_test.state;

import com.calvaria.model.quiz.Answer;
import com.calvaria.model.quiz.Question;
import com.calvaria.model.quiz.Test;

public interface AbilityTestState {
    boolean moveToNextQuestion();

    Question getCurrentQuestion();

    Test getTest();

    void setTest(Test test);

    void updateAnswer(Answer answer);

    boolean hasAnswer();
}
