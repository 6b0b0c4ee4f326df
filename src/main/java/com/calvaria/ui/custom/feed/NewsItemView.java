/*
 * Feed row for a news post that inflates its layout when constructed, wires its click listeners
 * and fills its views from the News given to setData. setData also stores the callback and the
 * viewer's profile, which the listeners read at click time. Before that, clicks act on placeholder
 * objects and skip the callback, which is still null. Tapping like toggles the like locally
 * against the viewer's profile, bounces the badge, refreshes the count and then notifies the
 * callback. setLikes reapplies the tint and count from a newer News without animating.
 */
package com.calvaria.ui.custom.feed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calvaria.model.news.News;
import com.calvaria.model.profile.Profile;
import com.calvaria.ui.ColorIds;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.animation.BounceAnimator;
import com.calvaria.ui.binding2.ListBinding;

import org.jetbrains.annotations.NotNull;

public final class NewsItemView extends RelativeLayout {

    //region Interfaces
    // ================================================================================

    public interface NewsInteractions {
        void onAuthorClick(Profile profile);

        void onCommentClick(News news);

        void onBookmarkClick(News news);

        void onShareClick(News news);

        void onLikeClick(News news);
    }

    //endregion

    //region Fields
    //================================================================================

    public ListBinding binding;
    /**
     * Placeholder so the listeners and getNews have an object before setData or setLikes replaces
     * it.
     */
    private News news = new News(null, 0, 0, 0, null,
            null, null, null, null, null,
            null, null, null, false, false,
            null, null, null, null,
            null, null, null, null, false, null, 33554431, null);
    private NewsInteractions interactions;
    /**
     * Holds the running bounce so the next like tap or setData can cancel it and setLikes can end
     * it.
     */
    private AnimatorSet likeAnimator;
    /**
     * Placeholder viewer passed to toggleLike until setData supplies the real profile.
     */
    private Profile myProfile = new Profile(0, null, null, null,
            null, null, null, null,
            null, null, false, 0,
            null, null, null, null,
            null, null, null, null,
            false, 2097151, null);

    //endregion

    //region Constructor
    //================================================================================

    public NewsItemView(@NotNull Context context) {
        super(context);
        bindViews();
    }

    //endregion

    //region Private methods
    //================================================================================

    private void bindViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.view_image_overlay, this, true);

        binding.row3.setOnClickListener(view -> {
            // The previous bounce is stopped before a new one starts on the same badge.
            if (likeAnimator != null) {
                likeAnimator.cancel();
            }
            news.toggleLike(myProfile);
            // Reads the state after toggleLike: a newly liked post bounces from colour r to n, an
            // unliked one from n to r, matching the n-for-liked tint that setData applies.
            if (news.isLiked()) {
                likeAnimator = BounceAnimator.instance.playBounce(binding.badge,
                        ContextCompat.getColor(this.getContext(), ColorIds.r),
                        ContextCompat.getColor(this.getContext(), ColorIds.n),
                        true);
            } else {
                likeAnimator = BounceAnimator.instance.playBounce(binding.badge,
                        ContextCompat.getColor(this.getContext(), ColorIds.n),
                        ContextCompat.getColor(this.getContext(), ColorIds.r),
                        false);
            }
            // The count is updated before the callback runs, so the row changes even when no
            // callback is set.
            binding.status.setText(news.getFormattedLikeCount());
            if (interactions != null) {
                interactions.onLikeClick(news);
            }
        });

        // This control and the label both report onShareClick.
        binding.row1.setOnClickListener(view -> {
            if (interactions != null) {
                interactions.onShareClick(news);
            }
        });

        binding.frame1.setOnClickListener(view -> {
            if (interactions != null) {
                interactions.onCommentClick(news);
            }
        });

        binding.frame2.setOnClickListener(view -> {
            if (interactions != null) {
                interactions.onBookmarkClick(news);
            }
        });

        binding.subtitle.setOnClickListener(view -> {
            if (interactions != null) {
                // Author taps pass the post's owner, not the post.
                interactions.onAuthorClick(news.getOwner());
            }
        });

        binding.label.setOnClickListener(view -> {
            if (interactions != null) {
                interactions.onShareClick(news);
            }
        });
    }

    //endregion

    //region Properties
    //================================================================================

    public ListBinding getBinding() {
        return binding;
    }

    public News getNews() {
        return news;
    }

    public void setBinding(@NotNull ListBinding listBinding) {
        this.binding = listBinding;
    }
    //endregion

    //region Public methods
    //================================================================================

    public void setData(@NotNull News news, @NotNull NewsInteractions interactions, @NotNull Profile myProfile) {
        this.news = news;
        this.interactions = interactions;
        this.myProfile = myProfile;
        if (binding != null) {
            getBinding().subtitle.setText(news.getOwner().getName());
            getBinding().label.setText(news.getFormattedContent());
            // GONE removes the empty label from layout so it takes no space; any non-empty content
            // shows it again, since rows can be refilled.
            if (news.getFormattedContent().length() == 0) {
                getBinding().label.setVisibility(GONE);
            } else {
                getBinding().label.setVisibility(VISIBLE);
            }
            getBinding().name.setText(news.getFormattedCommentCount());

            // Stops a bounce left from earlier data so it cannot repaint the badge after the tint
            // below is set.
            if (likeAnimator != null) {
                likeAnimator.cancel();
            }

            // Tint n marks a liked post and r an unliked one, the same end colours the bounce
            // uses.
            getBinding().badge.setColorFilter(ContextCompat.getColor(getContext(),
                    news.isLiked() ? ColorIds.n : ColorIds.r));
            getBinding().status.setText(news.getFormattedLikeCount());
        }
    }

    /**
     * Updates only the like state; end jumps the running bounce to its last frame, and the tint
     * below then overwrites the badge from the new News.
     */
    public void setLikes(@NotNull News news) {
        this.news = news;

        if (likeAnimator != null) {
            likeAnimator.end();
        }

        if (binding != null) {
            getBinding().badge.setColorFilter(ContextCompat.getColor(getContext(), news.isLiked() ? ColorIds.n : ColorIds.r));
            getBinding().status.setText(news.getFormattedLikeCount());
        }
    }

    //endregion
}
