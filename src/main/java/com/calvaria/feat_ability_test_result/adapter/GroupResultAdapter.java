/*
 * Shows one row per GroupResult in a RecyclerView, using the result item layout bound through
 * AbilityScoreBinding. setGroupResults swaps in a copy of the list and redraws everything. Each
 * bind fills the title span, the progress count and a toggle handler, and resets the row to
 * collapsed. When a toggle makes a row expanded, the adapter's listener receives that row's
 * GroupResult. The list is read only by position, so positions follow the order of the list last
 * passed in.
 */
package com.calvaria.feat_ability_test_result.adapter;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_ability_test_result.AbilityTestResultLayouts;
import com.calvaria.feat_ability_test_result.binding.AbilityScoreBinding;
import com.calvaria.model.quiz.GroupResult;
import com.calvaria.utils.SpanUtils;
import com.calvaria.utils.SpannableUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GroupResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with a row's GroupResult only when a toggle leaves that row expanded, never on
     * collapse.
     */
    private final Function1<GroupResult, Unit> categoryExpandedListener;
    private ArrayList<GroupResult> groupResults;

    public GroupResultAdapter(Function1<? super GroupResult, Unit> categoryExpanded) {
        this.categoryExpandedListener = (Function1<GroupResult, Unit>) categoryExpanded;
        this.groupResults = new ArrayList<>();
    }

    public final Function1<GroupResult, Unit> getCategoryExpanded() {
        return this.categoryExpandedListener;
    }

    public final void setGroupResults(List<GroupResult> groupResults) {
        // Copying the list means later changes to the caller's list do not reach the adapter until
        // it is passed in again. notifyDataSetChanged then redraws every row, with no item
        // animations.
        this.groupResults = new ArrayList<>(groupResults);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.groupResults.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupResultViewHolder groupResultViewHolder;
        // Holders of any other type are skipped without binding. onCreateViewHolder only ever
        // creates GroupResultViewHolder.
        if (holder instanceof GroupResultViewHolder) {
            groupResultViewHolder = (GroupResultViewHolder) holder;
        } else {
            groupResultViewHolder = null;
        }
        if (groupResultViewHolder != null) {
            GroupResult groupResult = this.groupResults.get(position);
            groupResultViewHolder.bind(groupResult);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so viewType is ignored. The item layout must produce an
        // AbilityScoreBinding, or the cast below throws ClassCastException.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), AbilityTestResultLayouts.resultItemLayout, parent, false);
        return new GroupResultViewHolder((AbilityScoreBinding) inflate);
    }

    public final class GroupResultViewHolder extends RecyclerView.ViewHolder {
        private final AbilityScoreBinding binding;

        public GroupResultViewHolder(AbilityScoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AbilityScoreBinding getBinding() {
            return this.binding;
        }

        public final void bind(GroupResult groupResult) {
            this.binding.setProgressModel(groupResult);
            // Builds text such as "Memory 7/10" from title "Memory", score 7 and max points 10.
            SpannableString spannableString = new SpannableString(Intrinsics.stringPlus(groupResult.getGroup().getTitle(), " " + groupResult.getScore() + '/' + groupResult.getGroup().getMaxPoints()));
            // applyFont is given the prefix without the maximum, "Memory 7" in the example above,
            // as the text to set in the bold font.
            SpannableUtils.applyFont(spannableString, getBinding().getRoot().getContext(), SpanUtils.Font.WORK_SANS_BOLD, Intrinsics.stringPlus(groupResult.getGroup().getTitle(), " " + groupResult.getScore()));
            this.binding.setTitleSpan(spannableString);
            // post puts the count update on the view's message queue, so it runs after this bind
            // returns rather than during it.
            this.binding.progressView.post(() -> getBinding().progressView.setCurrentCount(groupResult.getScore()));
            this.binding.setFeedbackHandler(new ExpandToggleListener() {
                @Override
                public void onToggle() {
                    AbilityScoreBinding scoreBinding = getBinding();
                    Boolean isComplete = getBinding().getIsComplete();
                    // A missing state collapses the item
                    scoreBinding.setIsComplete(isComplete == null ? Boolean.FALSE : Boolean.valueOf(!isComplete.booleanValue()));
                    // The check reads the state back after the flip, so only a
                    // collapsed-to-expanded toggle notifies the listener.
                    if (Intrinsics.areEqual(getBinding().getIsComplete(), Boolean.TRUE)) {
                        GroupResultAdapter.this.getCategoryExpanded().invoke(groupResult);
                    }
                }
            });
            // Holders are recycled, so each bind resets the row to collapsed. Without this, a
            // reused row would keep the expand state of the item it showed before.
            this.binding.setIsComplete(false);
            // Applies the pending variable changes at once, so a recycled row shows its new data
            // before it is drawn.
            this.binding.executePendingBindings();
        }
    }
}
