/*
 * Click callback set as the presenter on each answer row.
 */
package com.calvaria.feat_ability_test.adapter;

import com.calvaria.model.quiz.Answer;

public interface AnswerSelectListener {
    void onAnswerClicked(Answer answer);
}
