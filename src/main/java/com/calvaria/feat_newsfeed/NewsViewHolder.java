package com.calvaria.feat_newsfeed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_newsfeed.binding.NewsItemBinding;
import com.calvaria.feat_newsfeed.binding.NewsSectionShareBinding;
import com.calvaria.feat_newsfeed.linkify.NewsTextFormatter;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.model.news.News;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.preferences.BasePreferencesManager;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import kotlin.Unit;

/**
 * One news row of the feed. bind fills the whole row from the News; the payload updates of the
 * adapter rebind only the text, the footer or the comments.
 */
public final class NewsViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final BasePreferencesManager preferencesManager;
    private final NewsInteractions newsInteractions;
    private final NewsItemBinding binding;

    public NewsViewHolder(Context context, BasePreferencesManager preferencesManager, AttachmentPicker attachmentManager,
            NewsInteractions newsInteractions, NewsItemBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.preferencesManager = preferencesManager;
        this.newsInteractions = newsInteractions;
        this.binding = binding;
    }

    public final void bind(News news) {
        binding.setPost(news);
        binding.setAuthor(newsInteractions);
        // The current member, for the footer and the comment box of the row.
        binding.setFeedItem(preferencesManager.getDevicePreferences().getUser());
        binding.setEvent(ViewVisibility.factory.hide());
        bindText(news);
        // "event" holds the share section (news_section_share)
        bindSharedPost(context, binding.event, news.getParent());
        binding.executePendingBindings();
    }

    /**
     * A share section (news_section_share, in the feed's row and on the post's page): its binding shows the views
     * of the shared post's words and pictures, and fills neither; the pictures, one slide a file, as the picture
     * section's slider.
     */
    public static void bindSharedPost(Context context, NewsSectionShareBinding section, News parent) {
        section.counter.setText(parent == null ? null : parent.getFormattedContent());
        section.slider.removeAllSliders();
        for (int i = 0; parent != null && parent.getFiles() != null && i < parent.getFiles().size(); i++) {
            section.slider.addSlider(new DefaultSliderView(context).image(parent.getFiles().get(i).getPath()));
        }
    }

    public final void updateText(News news) {
        binding.text.setPost(news);
        bindText(news);
        binding.text.executePendingBindings();
    }

    // The binding's fields are named off by one section: "attachment" holds the footer section
    // (news_section_footer: likes, comments, share) and "footer" the comments section.
    public final void updateLikeAnimation(News news) {
        binding.attachment.setPost(news);
        binding.attachment.executePendingBindings();
    }

    public final void updateComments(News news) {
        binding.footer.setItem(news);
        binding.footer.executePendingBindings();
    }

    /**
     * The row goes back to the pool: it lets go of its post and of the listener.
     */
    public final void release() {
        binding.setPost(null);
        binding.setAuthor(null);
    }

    /**
     * The content with its mentions and links made clickable; the "read more" line shows when the
     * text is too wide for the row.
     */
    private void bindText(News news) {
        String content = news.getFormattedContent();
        binding.setEnabled(content != null && NewsTextFormatter.INSTANCE.isTextTooWide(context, news));
        NewsTextFormatter.INSTANCE.bindLinkedText(binding.text.titleView,
                NewsTextFormatter.INSTANCE.linkifyText(context, content == null ? "" : content, news.getMentions(), true,
                        mention -> {
                            newsInteractions.onOpenSource(mention);
                            return Unit.INSTANCE;
                        },
                        url -> {
                            newsInteractions.onOpenUrl(url);
                            return Unit.INSTANCE;
                        }));
    }
}
