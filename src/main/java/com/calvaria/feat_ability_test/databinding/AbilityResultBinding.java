/*
 * Declares the abstract binding for one answer row. It holds the answer, its question and the
 * click listener as protected fields. A concrete subclass fills them through the three abstract
 * setters and reads them when rebinding views or handling a click.
 */
package com.calvaria.feat_ability_test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_ability_test.adapter.AnswerSelectListener;
import com.calvaria.model.quiz.Answer;
import com.calvaria.model.quiz.Question;

public abstract class AbilityResultBinding extends ViewDataBinding {

  protected Answer item;

  protected AnswerSelectListener presenter;

  protected Question question;

  protected AbilityResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(Answer item);

  public abstract void setPresenter(AnswerSelectListener presenter);

  public abstract void setQuestion(Question question);
}
