/*
 * Holds the inbox list state and fetches conversations in pages of MAX_ITEMS through
 * ConversationRepository. loadConversations and refresh request the first page and loadMore
 * continues from the stored scroll cursor. All three publish into LiveData the screen observes:
 * conversations for the first page, moreConversations for each later page, plus total, loadState
 * and isLoading. Offset counts the conversations received and is compared with the server's total
 * to decide when paging stops. Only the latest request handle is kept, and onCleared disposes it.
 */
package com.calvaria.feat_inbox.inbox;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_inbox.R;
import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.lib_network_inbox.response.GetConversationsResponse;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.message.Conversation;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The Inbox ViewModel
 */
public final class InboxViewModel extends ViewModel {

    private final Context context;
    private final AnalyticsLogger analytics;
    private final Logger logger;
    private final ToastFactory toaster;
    private final ConversationRepository repository;

    /**
     * Replaced wholesale by a first load or refresh.
     */
    private final MutableLiveData<List<Conversation>> conversations = new MutableLiveData<>();
    /**
     * Holds only the most recent extra page, not the accumulated list.
     */
    private final MutableLiveData<List<Conversation>> moreConversations = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<Conversation>>> conversationsResource =
        new MutableLiveData<>();

    private final MutableLiveData<ListState> loadState = new MutableLiveData<>();

    private final MutableLiveData<Integer> total = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * Each new list request overwrites this handle, so onCleared can dispose only the latest one.
     */
    private Disposable disposable;
    /**
     * Scroll id returned by the last successful response, sent back by loadMore to fetch the next
     * page.
     */
    private String cursor = "";
    /**
     * Zero means nothing has been loaded, and loadMore then falls back to loadConversations.
     */
    private int offset;

    private static final int MAX_ITEMS = 15;

    /**
     * @param context context to get strings from when displaying error states
     * @param analyticsModule analytics module to log events
     * @param logger logger to report errors
     * @param toaster factory to display toasts
     * @param inboxRepository Inbox repository
     */
    public InboxViewModel(
        Context context,
        AnalyticsLogger analyticsModule,
        Logger logger,
        ToastFactory toaster,
        ConversationRepository inboxRepository
    ) {
        super();
        this.context = context;
        this.analytics = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        this.repository = inboxRepository;
    }

    /**
     * Delete a {@code conversation}.
     *
     * @param updateProgress view state is set when a {@code conversation} is being removed
     * @param success called with the {@code conversation} once it is successfully removed
     */
    public final void deleteConversation(
        Conversation conversation,
        Function1<? super ViewVisibility, Unit> updateProgress,
        Function1<? super Conversation, Unit> success
    ) {
        // On success, a known total drops by one (for example 40 becomes 39). Offset and
        // updateProgress are not touched on this path.
        Function0<Unit> deleteSuccess = () -> {
            analytics.logDeleteConversation();
            Integer currentTotal = total.getValue();
            if (currentTotal != null) {
                total.setValue(currentTotal - 1);
            }
            success.invoke(conversation);
            return Unit.INSTANCE;
        };

        // On failure the progress is hidden again before logging and showing a toast, so the row
        // returns to its normal state.
        Function1<CalvariaError, Unit> deleteFailureHandler = error -> {
            updateProgress.invoke(ViewVisibility.factory.hide());
            logger.e("Can't delete conversation : " + error);
            toaster.createEmptyToast();
            return Unit.INSTANCE;
        };

        // Progress is shown before the request so the view updates even if the repository answers
        // immediately.
        updateProgress.invoke(ViewVisibility.factory.showEmpty());
        repository.deleteConversation(
            conversation.getConversationId(),
            deleteSuccess,
            deleteFailureHandler
        );
    }

    public final MutableLiveData<List<Conversation>> getConversations() {
        return conversations;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        Disposable current = disposable;
        if (current != null) {
            current.dispose();
        }
    }

    public final void loadConversations() {
        // Both states are reset, with their factories' default arguments, before the request so
        // the screen shows loading from the start.
        this.loadState.setValue(ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null));
        this.conversationsResource.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        isLoading.setValue(Boolean.FALSE);

        Function1<GetConversationsResponse, Unit> loadSuccess = response -> {
            conversationsResource.setValue(Resource.factory.success(response.getResult()));

            conversations.setValue(response.getResult());
            total.setValue(response.getTotal());
            cursor = response.getScrollId();
            // Offset is increased by the page size rather than reset. Two successive first loads
            // of 15 leave it at 30, unlike refresh, which sets it outright.
            offset += response.getResult().size();
            return Unit.INSTANCE;
        };

        Function1<CalvariaError, Unit> loadError = error -> {
            // Only an error titled exactly "Unauthorized" gets the dedicated message. Any other
            // error, including a null title, falls to the generic error resource.
            if ("Unauthorized".equals(error.getTitle())) {
                conversationsResource.setValue(Resource.factory.error(
                    context,
                    context.getString(R.string.conversations_failed_unauthorized),
                    false
                ));
                logger.e("Can't get conversations : Unauthorized");
            } else {
                conversationsResource.setValue(
                    Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));

                logger.e("Can't get conversations : " + error);
            }
            return Unit.INSTANCE;
        };

        disposable = repository.getConversationList(
            MAX_ITEMS,
            loadSuccess,
            loadError
        );
    }

    /**
     * Worked case: total 40, offset 30 sends a request, and a 10-item response makes offset 40.
     * The next call sees 40 >= 40 and only sets loadState to stopped.
     */
    public final void loadMore() {
        // Returns while a refresh is running, because refresh sets isLoading to true until its
        // callback clears it.
        if (Boolean.TRUE.equals(isLoading.getValue())) return;

        // Nothing loaded yet: start with the first page
        if (total.getValue() == null || offset == 0) {
            loadConversations();
            return;
        }

        // Every conversation is already loaded
        if (offset >= total.getValue()) {
            loadState.setValue(ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null));
            return;
        }

        loadState.setValue(ListState.factory.loading());
        isLoading.setValue(Boolean.FALSE);

        disposable = repository.getConversationsWithScroll(
            MAX_ITEMS,
            cursor,
            response -> {

                // The flag is whether this page had any items, so an empty page is published as
                // stopped with false.
                loadState.setValue(ListState.factory.stopped(!response.getResult().isEmpty()));
                // Total is refreshed from each response, so the stopping test uses the server's
                // latest count.
                total.setValue(response.getTotal());

                moreConversations.setValue(response.getResult());
                cursor = response.getScrollId();
                offset += response.getResult().size();
                return Unit.INSTANCE;
            },
            error -> {
                // Cursor and offset are left unchanged on error, so retryLoadMore asks for the
                // same page again.
                loadState.setValue(
                    ListState.ListStateFactory.error$default(ListState.factory, context, null, 2, null));
                logger.e("Can't get more conversations : " + error);
                return Unit.INSTANCE;
            }
        );
    }

    public final MutableLiveData<Resource<List<Conversation>>> getConversationsResource() {
        return conversationsResource;
    }

    public final String getCursor() {
        return cursor;
    }

    public final MutableLiveData<ListState> getLoadState() {
        return loadState;
    }

    public final MutableLiveData<List<Conversation>> getMoreConversations() {
        return moreConversations;
    }

    public final MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public final MutableLiveData<Integer> getTotal() {
        return total;
    }

    public final int getOffset() {
        return offset;
    }

    /**
     * The loading state is published immediately, and the reload is handed to runAfterDelay with a
     * delay of 0L.
     */
    public final void retry() {
        conversationsResource.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));

        Function0<Unit> retryAction = () -> {
            loadConversations();
            return Unit.INSTANCE;
        };

        AndroidExtensionsKt.runAfterDelay$default(0L, retryAction, 1, null);
    }

    public final void refresh() {
        // Setting this first makes loadMore ignore calls until refreshSuccess or refreshError sets
        // it back to false.
        isLoading.setValue(Boolean.TRUE);

        Function1<GetConversationsResponse, Unit> refreshSuccess = response -> {
            conversationsResource.setValue(Resource.factory.success(response.getResult()));

            isLoading.setValue(Boolean.FALSE);

            conversations.setValue(response.getResult());
            total.setValue(response.getTotal());
            cursor = response.getScrollId();
            // offset is reset along with the cursor, so after a refresh it counts only the first
            // page.
            offset = response.getResult().size();
            return Unit.INSTANCE;
        };

        Function1<CalvariaError, Unit> refreshError = error -> {
            conversationsResource.setValue(
                Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            isLoading.setValue(Boolean.FALSE);

            logger.e("Can't refresh conversations : " + error);
            return Unit.INSTANCE;
        };

        disposable = repository.getConversationList(
            MAX_ITEMS,
            refreshSuccess,
            refreshError
        );
    }

    /**
     * Shows loading at once. The delayed loadMore then re-runs all its guards and may end with a
     * stopped state instead of a request.
     */
    public final void retryLoadMore() {
        loadState.setValue(ListState.factory.loading());

        Function0<Unit> retryLoadMoreAction = () -> {
            loadMore();
            return Unit.INSTANCE;
        };

        AndroidExtensionsKt.runAfterDelay$default(0L, retryLoadMoreAction, 1, null);
    }

    /**
     * Overwrites the paging position; the next loadMore request sends this value as the scroll id.
     */
    public final void setCursor(String cursor) {
        this.cursor = cursor;
    }

    /**
     * The value is compared with total by the next loadMore, and zero sends it back to a
     * first-page load.
     */
    public final void setOffset(int offset) {
        this.offset = offset;
    }
}
