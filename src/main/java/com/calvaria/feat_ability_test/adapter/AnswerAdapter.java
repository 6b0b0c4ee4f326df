/*
 * A RecyclerView adapter listing the answers of the current question, with each row bound to its
 * Answer, the current question from the shared AbilityTestState, and a click presenter. A click
 * toggles the answer's selection while enforcing the question's maximum. Multi-answer questions
 * reject an extra pick with an error toast, while single-answer questions deselect the other rows.
 * Each accepted toggle is written to the state through updateAnswer and then reported to the
 * answerSelected callback.
 */
package com.calvaria.feat_ability_test.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_ability_test.LayoutIds;
import com.calvaria.feat_ability_test.StringIds;
import com.calvaria.feat_ability_test.databinding.AbilityResultBinding;
import com.calvaria.feat_ability_test.state.AbilityTestState;
import com.calvaria.model.quiz.Answer;
import com.calvaria.model.quiz.Question;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is a private copy of the list, but the Answer objects in it are shared with the caller,
     * and uncheckOtherAnswers mutates them in place.
     */
    private ArrayList<Answer> items;
    private final AbilityTestState abilityTestManager;
    private final ToastFactory toaster;
    /**
     * Invoked after every accepted toggle, including a deselection, and never when the limit toast
     * is shown.
     */
    private final Function1<Answer, Unit> answerSelected;

    public AnswerAdapter(AbilityTestState abilityTestManager, ToastFactory toaster, Function1<? super Answer, Unit> answerSelected) {
        super();
        Intrinsics.checkNotNullParameter(abilityTestManager, "abilityTestManager");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(answerSelected, "answerSelected");
        this.abilityTestManager = abilityTestManager;
        this.toaster = toaster;
        // The cast narrows ? super Answer to Answer; it is sound because only Answer values are
        // ever passed to invoke.
        this.answerSelected = (Function1<Answer, Unit>) answerSelected;
        items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setAnswers(List<Answer> answers) {
        Intrinsics.checkNotNullParameter(answers, "answers");
        // Copying keeps later edits to the caller's list from changing the rows. There is no
        // diffing, so every row is redrawn.
        items = new ArrayList(answers);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only AnswerViewHolder instances are bound; onCreateViewHolder never creates any other
        // type.
        AnswerViewHolder viewHolder = holder instanceof AnswerViewHolder ? (AnswerViewHolder) holder : null;
        if (viewHolder != null) {
            Answer answer = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(answer, "items[position]");
            viewHolder.bind(answer);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView adds the row view itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.layoutAnswerItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n                LayoutInflater.from(parent.context),\n                R.layout.answer_item_layout,\n                parent,\n                false\n            )");
        return new AnswerViewHolder((AbilityResultBinding) inflate);
    }

    /**
     * Clears the selection of every other selected item and refreshes only those rows. For
     * example, with ids 1, 2 and 3 where 2 is selected, clicking 3 sets 2 to false and calls
     * notifyItemChanged(1).
     */
    private final void uncheckOtherAnswers(Answer answer) {
        int index = 0;
        for (Answer item : this.items) {
            int nextIndex = index + 1;
            // The index becomes negative only after int overflow, and the loop then throws instead
            // of notifying a bad position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Items are matched by id rather than by reference, so the clicked answer is kept even
            // when it is a different object from the list entry.
            if (item.getId() != answer.getId() && item.isSelected()) {
                item.setSelected(false);
                notifyItemChanged(index);
            }
            index = nextIndex;
        }
    }

    public final class AnswerViewHolder extends RecyclerView.ViewHolder {
        private final AbilityResultBinding binding;

        public AnswerViewHolder(AbilityResultBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(AnswerAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(Answer answer) {
            Intrinsics.checkNotNullParameter(answer, "answer");
            this.binding.setItem(answer);
            // The question is read when the row is bound, so a row keeps the question it had until
            // it is rebound.
            this.binding.setQuestion(AnswerAdapter.this.getAbilityTestManager().getCurrentQuestion());
            this.binding.setPresenter(new AnswerSelectListener() {
                @Override
                public void onAnswerClicked(Answer clickedAnswer) {
                    Intrinsics.checkNotNullParameter(clickedAnswer, "answer");
                    // The limit is checked only when selecting; deselecting is always allowed.
                    if (!clickedAnswer.isSelected()) {
                        boolean limitReached = false;
                        Question currentQuestion = AnswerAdapter.this.getAbilityTestManager().getCurrentQuestion();
                        // Counts the selected entries in the question's own answer list, not in
                        // this adapter's items. The limit blocks only when max is above 1, for
                        // example max 2 with two already selected gives a toast and no change.
                        // With max 1 a new pick is never blocked; the old one is unchecked below
                        // instead.
                        if (currentQuestion.getMaxNumberOfAnswers() <= CollectionsKt.count(currentQuestion.getAnswers(), new Function1<Answer, Boolean>() {
                            @Override
                            public final Boolean invoke(Answer it) {
                                return it.isSelected();
                            }
                        }) && currentQuestion.getMaxNumberOfAnswers() > 1) {
                            limitReached = true;
                        }
                        if (limitReached) {
                            ToastFactory toaster = AnswerAdapter.this.getToaster();
                            String string = AnswerViewHolder.this.getBinding().getRoot().getContext().getString(StringIds.abilityTestQuestionMaxAnswersReached, Integer.valueOf(AnswerAdapter.this.getAbilityTestManager().getCurrentQuestion().getMaxNumberOfAnswers()));
                            Intrinsics.checkNotNullExpressionValue(string,
                                    "binding.root.context.getString(\n                                R.string.ability_test_question_max_answers_reached,\n                                abilityTestManager.getCurrentQuestion().maxNumberOfAnswers\n                            )");
                            toaster.createErrorToast(string);
                            return;
                        }
                    }
                    // The order is toggle, store in the state, rebind this row, uncheck the
                    // others, and then call the callback, so the callback sees the final
                    // selection.
                    clickedAnswer.setSelected(!clickedAnswer.isSelected());
                    AnswerAdapter.this.getAbilityTestManager().updateAnswer(clickedAnswer);
                    AnswerViewHolder.this.getBinding().setItem(clickedAnswer);
                    if (clickedAnswer.isSelected() && AnswerAdapter.this.getAbilityTestManager().getCurrentQuestion().getMaxNumberOfAnswers() == 1) {
                        AnswerAdapter.this.uncheckOtherAnswers(clickedAnswer);
                    }
                    AnswerAdapter.this.getAnswerSelected().invoke(clickedAnswer);
                }
            });
            // Applies the new variables immediately, so a recycled row does not briefly show the
            // previous answer.
            this.binding.executePendingBindings();
        }

        public final AbilityResultBinding getBinding() {
            return this.binding;
        }
    }

    public final AbilityTestState getAbilityTestManager() {
        return this.abilityTestManager;
    }

    public final ToastFactory getToaster() {
        return this.toaster;
    }

    public final Function1<Answer, Unit> getAnswerSelected() {
        return this.answerSelected;
    }
}
