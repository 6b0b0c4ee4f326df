/*
 * Keeps one Test and answers questions about its current position. Every read goes through
 * getCurrentQuestion, which clamps the index to the last question. moveToNextQuestion advances the
 * index but stops at the last one. updateAnswer writes, and hasAnswer reads, the selected flags of
 * the current question's answers in place.
 */
package com.calvaria.feat_ability_test.state;

import com.calvaria.model.quiz.Answer;
import com.calvaria.model.quiz.Question;
import com.calvaria.model.quiz.Test;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.Collection;
import java.util.Iterator;

public final class AbilityTestStateImpl implements AbilityTestState {
    private Test test = new Test(0L, null, 0, 7, null);

    @Override
    public boolean moveToNextQuestion() {
        // With 3 questions the last index is 2. From index 1 the method moves to 2 and returns
        // true; at index 2 it stays there and returns false.
        if (test.getCurrentQuestionIndex() != CollectionsKt.getLastIndex(test.getQuestions())) {
            Test test = this.test;
            test.setCurrentQuestionIndex(test.getCurrentQuestionIndex() + 1);
            return true;
        }
        return false;
    }

    @Override
    public Question getCurrentQuestion() {
        // Clamps the index to the last index, so an index past the end reads the last question. An
        // empty question list clamps to -1, and get then throws.
        return test.getQuestions().get(RangesKt.coerceAtMost(test.getCurrentQuestionIndex(), CollectionsKt.getLastIndex(test.getQuestions())));
    }

    @Override
    public Test getTest() {
        return test;
    }

    @Override
    public void setTest(Test test) {
        Intrinsics.checkNotNullParameter(test, "test");
        this.test = test;
    }

    @Override
    public void updateAnswer(Answer answer) {
        Intrinsics.checkNotNullParameter(answer, "answer");
        // Matches by id and copies only the selected flag onto the stored answer; the argument
        // object itself is not kept. An id with no match changes nothing.
        for (Answer answer1 : getCurrentQuestion().getAnswers()) {
            if (answer1.getId() == answer.getId()) {
                answer1.setSelected(answer.isSelected());
            }
        }
    }

    @Override
    public boolean hasAnswer() {
        // Returns true as soon as one answer of the current question is selected. An empty answer
        // list gives false.
        Collection<Answer> answers = getCurrentQuestion().getAnswers();
        boolean hasSelected;
        if (answers instanceof Collection && answers.isEmpty()) {
            hasSelected = false;
        } else {
            hasSelected = false;
            for (Iterator iterator = answers.iterator(); iterator.hasNext(); ) {
                Answer answer = (Answer) iterator.next();
                if (answer.isSelected()) {
                    hasSelected = true;
                    break;
                }
            }

        }
        return hasSelected;
    }
}
