/*
 * Bottom sheet whose layout is data-bound to its own PostActionsHandler. Callers create it through
 * companion.newInstance() and call bindNews to supply the post. That updates the handler's
 * observable visibility flags, which the bound layout picks up without rebinding.
 */
package com.calvaria.postactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvaria.R;
import com.calvaria.binding.ConnectionItemBinding;
import com.calvaria.model.news.News;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PostSystemActionsBottomSheet extends BottomSheetDialogFragment {

    /**
     * Created with the fragment and never replaced, so bindNews works before or after
     * onCreateView. A fragment recreated by the system gets a fresh handler holding the default
     * News, because the bound post is not saved in any Bundle.
     */
    private final PostActionsHandler viewModel = new PostActionsHandler();
    public static final Companion companion = new Companion(null);

    @NotNull
    public final PostActionsHandler getViewModel() {
        return viewModel;
    }

    public final void bindNews(@NotNull News news) {
        Intrinsics.checkNotNullParameter(news, "news");
        viewModel.setNews(news);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog fragment adds the returned root view to its
        // window itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.post_system_actions_bottom_sheet_layout, container, false);
        ((ConnectionItemBinding)viewDataBinding).setItem(this.getViewModel());
        return viewDataBinding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final PostSystemActionsBottomSheet newInstance() {
            return new PostSystemActionsBottomSheet();
        }

        /**
         * Public constructor behind the static companion field; the marker argument is ignored and
         * the field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
