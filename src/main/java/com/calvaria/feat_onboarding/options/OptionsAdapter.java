/*
 * Shows a list of onboarding categories in a RecyclerView, one data-bound option cell per entry.
 * setOptions copies the list and redraws everything. onCreateViewHolder inflates the option layout
 * into an OptionViewHolder, and onBindViewHolder passes the category at each position to bind.
 * bind sizes the cell and gives the binding the category and a fresh OptionClickHandler, which on
 * click forwards the category and its label to the onOptionChosen function given to the
 * constructor.
 */
package com.calvaria.feat_onboarding.options;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_onboarding.OnboardingLayouts;
import com.calvaria.feat_onboarding.binding.OptionBindingBase;
import com.calvaria.model.onboarding.OnboardingCategory;
import com.calvaria.utils.DisplayUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Function2<OnboardingCategory, TextView, Unit> onOptionChosen;
    /**
     * Starts empty, so getItemCount is 0 until setOptions runs.
     */
    private List<? extends OnboardingCategory> options = CollectionsKt.emptyList();

    /**
     * Inner rather than static, so bind can pass OptionsAdapter.this to each click handler.
     */
    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        private final OptionBindingBase binding;

        public OptionViewHolder(OptionBindingBase binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final OptionBindingBase getBinding() {
            return this.binding;
        }

        public final void bind(OnboardingCategory onboardingCategory) {
            Intrinsics.checkNotNullParameter(onboardingCategory, "option");
            LinearLayout linearLayout = this.binding.container;
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            DisplayUtils displayUtils = DisplayUtils.INSTANCE;
            // Width is half of what is left after subtracting dpToPx(44) from the screen width.
            // For example, 1080 and 120 give (1080 - 120) / 2 = 480, and integer division drops an
            // odd leftover pixel.
            layoutParams.width = (displayUtils.getScreenWidth(getBinding().getRoot().getContext()) - displayUtils.dpToPx(getBinding().getRoot().getContext(), 44.0f)) / 2;
            linearLayout.setLayoutParams(layoutParams);
            this.binding.setCategory(onboardingCategory);
            // A new handler on every bind means a recycled holder reports the category it now
            // shows, not one it showed before.
            this.binding.setOption(new OptionClickHandler(OptionsAdapter.this, onboardingCategory, this));
        }
    }

    /**
     * The function must be non-null; it is kept for the adapter's lifetime and read again on every
     * click.
     */
    public OptionsAdapter(Function2<? super OnboardingCategory, ? super TextView, Unit> onOptionChosen) {
        Intrinsics.checkNotNullParameter(onOptionChosen, "onOptionChosen");
        this.onOptionChosen = (Function2<OnboardingCategory, TextView, Unit>) onOptionChosen;
    }

    public final Function2<OnboardingCategory, TextView, Unit> getOnOptionChosen() {
        return this.onOptionChosen;
    }

    public final void setOptions(List<? extends OnboardingCategory> list) {
        Intrinsics.checkNotNullParameter(list, "options");
        // Copying keeps later changes to the caller's list from altering what the adapter counts
        // and binds.
        this.options = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left unbound; onCreateViewHolder only creates
        // OptionViewHolder.
        OptionViewHolder optionViewHolder = holder instanceof OptionViewHolder ? (OptionViewHolder) holder : null;
        if (optionViewHolder != null) {
            optionViewHolder.bind(this.options.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the item view itself. The cast below
        // fails if the layout's binding is not an OptionBindingBase.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), OnboardingLayouts.onboarding_option_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                LayoutInflater.from(parent.context),\n                R.layout.onboarding_option_layout,\n                parent,\n                false\n            )");
        return new OptionViewHolder((OptionBindingBase) binding);
    }
}
