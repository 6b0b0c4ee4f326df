/*
 * A bottom sheet that shows one post, read from its arguments, and offers three actions.
 * newInstance stores the post in the arguments bundle and the listener in a field. onCreateView
 * binds the post and wraps the listener, so each action is passed on and then closes the sheet.
 */
package com.calvaria.feat_newsfeed.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvaria.feat_newsfeed.R;
import com.calvaria.feat_newsfeed.binding.NewsSectionBinding;
import com.calvaria.model.news.News;

public final class NewsDetailSheet extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();

    /**
     * The listener is kept only as a field and is not stored in the arguments, so a sheet the
     * system makes anew (a rotation) gets it again from its host through setListener.
     */
    private NewsSheetListener listener;

    public void setListener(NewsSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NewsSectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.news_post_actions_bottom_sheet_layout, container, false);

        Bundle arguments = getArguments();
        // A missing bundle or a missing post falls back to a blank News, so the layout is never
        // bound to null.
        News news = arguments == null ? null : (News) arguments.getParcelable("news");
        binding.setItem(news == null ? new News() : news);

        // The wrapper checks for a listener on every tap, so a sheet without one still closes but
        // reports nothing.
        binding.setCallbacks(new NewsSheetListener() {
            @Override
            public void onPrimaryAction() {
                if (listener != null) {
                    listener.onPrimaryAction();
                }
                dismiss();
            }

            @Override
            public void onSecondaryAction() {
                if (listener != null) {
                    listener.onSecondaryAction();
                }
                dismiss();
            }

            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
                dismiss();
            }
        });

        return binding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        public final NewsDetailSheet newInstance(News news, NewsSheetListener listener) {
            NewsDetailSheet sheet = new NewsDetailSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelable("news", news);
            sheet.setArguments(bundle);
            // The listener goes straight into the field, next to the post that was put in the
            // bundle.
            sheet.listener = listener;
            return sheet;
        }
    }
}
