/*
 * Feeds a RecyclerView with a list of posts laid out as header rows, then the posts, then one
 * loading-more row at the end. Subclasses set the number of header rows, and the last header row
 * is the separator. Each adapter position maps to a list index by subtracting getHeaderCount().
 * Each mutator changes the backing list first and then sends the matching notify call. updateNews
 * compares the old and new post and sends only the payloads for the parts that changed; the
 * payload overload of onBindViewHolder routes those to the NewsViewHolder update methods.
 */
package com.calvaria.feat_newsfeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_newsfeed.binding.NewsItemBinding;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.model.news.News;
import com.calvaria.model.state2.ListState;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.binding2.StatusBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class NewsFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; onCreateViewHolder builds the status row for LOADING
     * and a news row for every other type, SEPARATOR included.
     */
    public static final int NEWS = 1;
    public static final int LOADING = 1000;
    public static final int SEPARATOR = 0;

    /**
     * Stable ids of the separator and loading rows; getItemId returns them in place of a post id.
     */
    public static final long LOADING_MORE_ID = -2L;
    public static final long NEWS_SEPARATOR_ID = -1L;

    /**
     * Payload keys passed to notifyItemChanged so a bound news row refreshes only its text, its
     * footer (like state, like count and comment count) or its comment preview instead of
     * rebinding fully.
     */
    public static final String UPDATE_TEXT = "update_text";
    public static final String UPDATE_FOOTER = "update_footer";
    public static final String UPDATE_COMMENTS = "update_comments";

    private final Context context;
    private final BasePreferencesManager preferencesManager;
    private final AttachmentPicker attachmentManager;
    /**
     * Run when the loading row is tapped; LoadingMoreViewHolder reads it through getLoadNextNews.
     */
    private final Function0<Unit> loadNextNews;
    private final NewsInteractions newsInteractions;

    /**
     * Backing list of posts; index i is shown at adapter position i + getHeaderCount(). setNews
     * assigns the caller's list to this field directly, so later calls here change that list.
     */
    private ArrayList<News> news;
    /**
     * State shown by the loading row; it is changed only through setLoadingMoreState, which
     * rebinds that row.
     */
    private ListState loadingMoreState;

    public NewsFeedAdapter(Context context, BasePreferencesManager preferencesManager, AttachmentPicker attachmentManager,
            Function0<Unit> loadNextNews, NewsInteractions newsInteractions) {
        super();
        this.context = context;
        this.preferencesManager = preferencesManager;
        this.attachmentManager = attachmentManager;
        this.loadNextNews = loadNextNews;
        this.newsInteractions = newsInteractions;
        this.news = new ArrayList<>();
        // The loading row starts in the factory's stopped state until setLoadingMoreState is
        // called.
        this.loadingMoreState = ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null);
    }

    public Context getContext() {
        return context;
    }

    public BasePreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public AttachmentPicker getAttachmentManager() {
        return attachmentManager;
    }

    public Function0<Unit> getLoadNextNews() {
        return loadNextNews;
    }

    public NewsInteractions getNewsInteractions() {
        return newsInteractions;
    }

    public final ArrayList<News> getNews() {
        return news;
    }

    /**
     * Number of rows before the first post, separator included; every position-to-index conversion
     * here subtracts it. Example: with 2 headers and 3 posts, position 1 is the separator,
     * positions 2 to 4 are posts 0 to 2 and position 5 is the loading row.
     */
    public abstract int getHeaderCount();

    // The row just before the news is the separator, the last row is the loading-more indicator.
    @Override
    public long getItemId(int position) {
        // The separator test runs before the last-row test. Example: with 1 header and 0 posts,
        // position 0 is the separator and position 1 is the loading row.
        if (position == getHeaderCount() - 1) {
            return NEWS_SEPARATOR_ID;
        } else if (position == getItemCount() - 1) {
            return LOADING_MORE_ID;
        } else {
            // Any other position is a post, and its stable id is the post's own id.
            return news.get(position - getHeaderCount()).getId();
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the loading indicator, which is counted even when the list is empty.
        return news.size() + getHeaderCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getHeaderCount() - 1) {
            return SEPARATOR;
        } else if (position == getItemCount() - 1) {
            return LOADING;
        } else {
            return NEWS;
        }
    }

    public final void addNews(ArrayList<News> news) {
        this.news.addAll(news);
        // Here news is the argument, so the start is the old list size plus the header count.
        // Example: 2 headers, 5 existing posts and 3 added give a size of 8 and a start of 8 - 3 +
        // 2 = 7, just before the loading row.
        notifyItemRangeInserted(this.news.size() - news.size() + getHeaderCount(), news.size());
    }

    public final void removeNews(News news) {
        // The lookup is by post id, so a new instance of a post already in the feed is found.
        int index = indexOfNews(news);

        if (index > -1) {
            getNews().remove(index);
            // The list index is turned back into an adapter position before notifying.
            notifyItemRemoved(index + getHeaderCount());
        }
    }

    public final void addNewsToTop(News newNews) {
        news.add(0, newNews);
        // The new post takes the first position after the headers.
        notifyItemInserted(getHeaderCount());
    }

    public final void updateNews(News news) {
        int index = indexOfNews(news);

        if (index > -1) {
            News oldNews = getNews().get(index);
            // Objects.equals treats two null contents as equal, so no text payload is sent for
            // them.
            boolean hasTextChanged = !Objects.equals(news.getFormattedContent(), oldNews.getFormattedContent());
            // The footer counts as changed if the like state, the like count or the comment count
            // differs.
            boolean hasFooterChanged = !(news.isLiked() == oldNews.isLiked()
                    && news.getLikeCount() == oldNews.getLikeCount()
                    && news.getCommentCount() == oldNews.getCommentCount());
            // Comments count as changed if the list sizes differ, or if both lists are non-empty
            // and their first comments' plain text differs. Example: one comment on each side with
            // the same text gives no change.
            boolean hasCommentsChanged = news.getComments().size() != oldNews.getComments().size()
                    || (!news.getComments().isEmpty() && !oldNews.getComments().isEmpty()
                    && !Objects.equals(CollectionsKt.first(news.getComments()).getPlainContent(),
                    CollectionsKt.first(oldNews.getComments()).getPlainContent()));

            // The new post replaces the old one before notifying, so the payload bind reads the
            // new values from the list.
            getNews().set(index, news);

            // Each changed part sends its own payload. RecyclerView can merge several payloads for
            // one position into one list, and the payload overload checks each key.
            if (hasTextChanged) notifyItemChanged(getHeaderCount() + index, UPDATE_TEXT);
            if (hasFooterChanged) notifyItemChanged(getHeaderCount() + index, UPDATE_FOOTER);
            if (hasCommentsChanged) notifyItemChanged(index + getHeaderCount(), UPDATE_COMMENTS);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Separator rows bind nothing and keep the news layout that onCreateViewHolder gave them.
        int viewType = getItemViewType(position);
        if (viewType == SEPARATOR) {
            return;
        }
        if (viewType == LOADING) {
            if (holder instanceof LoadingMoreViewHolder) {
                ((LoadingMoreViewHolder) holder).bind(loadingMoreState);
            }
        } else {
            // getOrNull returns null for an index outside the list, so a position that no longer
            // maps to a post is skipped instead of throwing.
            News item = CollectionsKt.getOrNull(news, position - getHeaderCount());
            if (item != null && holder instanceof NewsViewHolder) {
                ((NewsViewHolder) holder).bind(item);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only LOADING gets the status layout; NEWS and SEPARATOR both inflate the news item
        // layout.
        if (viewType == LOADING) {
            StatusBaseBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.loading_more_state, parent, false);
            return new LoadingMoreViewHolder(binding);
        } else {
            // Each news row gets the adapter's context, preferences, attachment picker and
            // interactions, while the inflater uses the parent's context.
            Context holderContext = getContext();
            BasePreferencesManager holderPreferences = getPreferencesManager();
            AttachmentPicker holderAttachmentPicker = getAttachmentManager();
            NewsInteractions holderInteractions = getNewsInteractions();
            NewsItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.news_item, parent, false);
            return new NewsViewHolder(holderContext, holderPreferences, holderAttachmentPicker, holderInteractions,
                    binding);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // News rows are given release() when RecyclerView recycles them, before they are bound to
        // another post.
        if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).release();
        }
    }

    public final void setNews(ArrayList<News> newsList) {
        // A full data-set change is signalled because positions can't be matched across a replaced
        // list.
        news = newsList;
        notifyDataSetChanged();
    }

    public final void setLoadingMoreState(ListState state) {
        loadingMoreState = state;
        // The loading row is always the last position, so only that row rebinds.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Swaps in a post by id and sends only the footer payload, without the text and comment checks
     * that updateNews makes.
     */
    public final void replaceNews(News news) {
        int index = indexOfNews(news);

        if (index > -1) {
            getNews().set(index, news);
            notifyItemChanged(index + getHeaderCount(), UPDATE_FOOTER);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, which RecyclerView requests for new or fully
        // changed rows.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        // Partial updates read the current post from the list, which updateNews or replaceNews has
        // already replaced.
        News item = CollectionsKt.getOrNull(news, position - getHeaderCount());
        if (item != null) {
            if (payloads.contains(UPDATE_TEXT) && holder instanceof NewsViewHolder) {
                ((NewsViewHolder) holder).updateText(item);
            }
            if (payloads.contains(UPDATE_FOOTER) && holder instanceof NewsViewHolder) {
                ((NewsViewHolder) holder).updateLikeAnimation(item);
            }
            if (payloads.contains(UPDATE_COMMENTS) && holder instanceof NewsViewHolder) {
                ((NewsViewHolder) holder).updateComments(item);
            }
        }
    }

    /**
     * Scans the list and compares ids. It returns the first matching index, or -1 when none
     * matches, and every caller then does nothing.
     */
    private int indexOfNews(News target) {
        Iterator<News> iterator = news.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (iterator.next().getId() == target.getId()) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * An inner class, so its tap handler can reach the adapter's getLoadNextNews.
     */
    public final class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
        private final StatusBaseBinding binding;

        public LoadingMoreViewHolder(StatusBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ListState listState) {
            binding.setModel(listState);

            // A new tap handler is set on each bind, and a tap asks for the next page through
            // loadNextNews.
            binding.setHandler(new SingleActionListener() {
                @Override
                public void onTap() {
                    getLoadNextNews().invoke();
                }
            });

            // Applies the model and the handler now rather than on the next frame, so the row
            // shows the new state in the current layout pass.
            binding.executePendingBindings();
        }
    }
}
