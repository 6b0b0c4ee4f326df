/*
 * Shows a paged list of conversations. After injection, onCreateView inflates the binding,
 * attaches the lazily built adapter, and observes view-model streams that replace or append items,
 * set the title, toggle the refresh spinner and drive the load and resource states. Scrolling to
 * the last row asks for the next page. Results from the conversation screen (request 1001) and the
 * new-message picker (request 1002) are merged back into the adapter. The items, total, offset and
 * cursor survive state saving through matching bundle keys.
 */
package com.calvaria.feat_inbox.inbox;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_inbox.InboxDrawableResources;
import com.calvaria.feat_inbox.InboxLayoutResources;
import com.calvaria.feat_inbox.InboxResources;
import com.calvaria.feat_inbox.InboxStringResources;
import com.calvaria.feat_inbox.databinding.InboxBinding;
import com.calvaria.feat_inbox.di.DaggerInboxComponent;
import com.calvaria.feat_inbox.di.InboxComponent;
import com.calvaria.model.message.Conversation;
import com.calvaria.model.message.Participant;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.ListStatus;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.image.SingleActionListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class InboxFragment extends BaseFragment {
    /**
     * Static holder for newInstance, created once in the static initializer.
     */
    public static final Companion companion;
    /**
     * These are assigned from outside the constructor by InboxFragmentInjector, and the matching
     * getters throw if a field is read before that.
     */
    public AnalyticsLogger analyticsModule;
    public InboxBinding binding;
    public BasePreferencesManager preferencesManager;
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Both delegates build their value on first access. The adapter reads preferencesManager and
     * the view model reads viewModelFactory only at that moment, so injection must run before
     * getAdapter or getViewModel is first called.
     */
    private final Lazy adapter$delegate;
    private final Lazy viewModel$delegate;

    @Override
    public void injectDependencies() {
        // Builds the inbox component from this fragment's context and the core component found
        // from the application context. It then injects into this fragment, which fills the
        // injectable fields.
        InboxComponent.Builder builder = DaggerInboxComponent.builder();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        InboxComponent.Builder withContext = builder.setContext(context);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context applicationContext = requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
        withContext.setCoreComponent(locator.locate(applicationContext)).build().injectFragment(this);
    }

    @Override
    public boolean shouldTrackScreen() {
        return true;
    }

    /**
     * Handles the result of the conversation screen opened by ConversationOpener. The returned
     * "conversation" extra replaces the adapter's entry through updateConversation, and a missing
     * extra is ignored.
     */
    private final void handleConversationResult(int resultCode, Intent data) {
        // A cancelled result or missing intent leaves the adapter unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Conversation conversation = data.getParcelableExtra("conversation");
        if (conversation == null) {
            return;
        }
        getAdapter().updateConversation(conversation);
    }

    /**
     * Handles the result of the new-message picker. Each conversation in the "conversations" extra
     * is moved to the top of the adapter one at a time, in list order.
     */
    private final void handleConversationsResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<? extends Parcelable> parcelableArrayListExtra = data.getParcelableArrayListExtra("conversations");
        if (parcelableArrayListExtra == null) {
            return;
        }
        Iterator<? extends Parcelable> it = parcelableArrayListExtra.iterator();
        while (it.hasNext()) {
            Conversation conversation = (Conversation) it.next();
            ConversationAdapter adapter = getAdapter();
            Intrinsics.checkNotNullExpressionValue(conversation, "conversation");
            adapter.moveConversationToTop(conversation);
        }
        // An empty list moves nothing, so the resource is republished only when at least one
        // conversation moved. The adapter's current items then become the success payload.
        if (!parcelableArrayListExtra.isEmpty()) {
            ArrayList<Conversation> items = getAdapter().getItems();
            getViewModel().getConversationsResource().setValue(Resource.factory.success(items));
        }
    }

    @Override
    public String getScreenName() {
        return "InboxFragment";
    }

    /**
     * Pushes the latest list load state into the binding. It is registered on getLoadState in
     * onCreateView.
     */
    private static final void onConversationUpdated(InboxFragment fragment, ListState conversationListState) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().setConversation(conversationListState);
    }

    /**
     * Mirrors conversationsResource. handleConversationsResult and onCreateView also set that
     * resource to success directly.
     */
    private static final void onResourceChanged(InboxFragment fragment, Resource conversationResource) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().setResource(conversationResource);
    }

    /**
     * Runs on every total change. The count goes to the binding, and the title becomes a plural
     * string chosen by the total and formatted with US digit grouping, so 1234 is shown as
     * "1,234".
     */
    private static final void onTotalChanged(InboxFragment fragment, Integer total) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().setUnreadCount(total);
        InboxBinding binding = fragment.getBinding();
        // Unboxing below fails if the view model posts a null total.
        Intrinsics.checkNotNullExpressionValue(total, "it");
        binding.setTitle(fragment.getResources().getQuantityString(InboxStringResources.CONVERSATION_COUNT, total.intValue(), NumberFormat.getNumberInstance(Locale.US).format(total)));
        fragment.getBinding().setIsEmpty(Boolean.valueOf(fragment.getPreferencesManager().getDevicePreferences().isFull() || total.intValue() != 0));
    }

    /**
     * Keeps the pull-to-refresh spinner in step with getIsLoading. A null value fails the check
     * below.
     */
    private static final void onRefreshingChanged(InboxFragment fragment, Boolean refreshing) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SwipeRefreshLayout swipeRefreshLayout = fragment.getBinding().swipeRefreshLayout;
        Intrinsics.checkNotNullExpressionValue(refreshing, "it");
        swipeRefreshLayout.setRefreshing(refreshing.booleanValue());
    }

    /**
     * Pull-to-refresh handler. It only asks the view model to reload, and the spinner state comes
     * back through getIsLoading.
     */
    private static final void onRefreshRequested(InboxFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().refresh();
    }

    /**
     * A freshly loaded list replaces the adapter contents. It is copied into a new ArrayList, so
     * the adapter receives its own list rather than the instance the LiveData delivered.
     */
    private static final void onConversationsLoaded(InboxFragment fragment, List conversations) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getAdapter().setConversations(new ArrayList<>(conversations));
    }

    /**
     * Next-page results are appended, again as a copy.
     */
    private static final void onConversationsAppended(InboxFragment fragment, List conversations) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getAdapter().addConversations(new ArrayList<>(conversations));
    }

    /**
     * Asks for confirmation in a dialog that names the other participants. The progress callback
     * is only passed on, and it reaches the view model only if the positive button is pressed.
     */
    final void showDeleteDialog(final Conversation conversation, final Function1<? super ViewVisibility, Unit> updateProgress) {
        // Everyone in the conversation except the current user
        List<Participant> other = new ArrayList<>();
        for (Participant participant : conversation.getParticipants()) {
            // Participants whose id equals the device's stored id are left out.
            if (participant.getParticipantId() != getPreferencesManager().getDevicePreferences().getId()) {
                other.add(participant);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Builds the name text. One other participant gives that name. Two give the first name
        // plus the one-other string. More give the first name plus the count of the rest, so four
        // others pass 3 to OTHER_PARTICIPANTS.
        String string = other.size() == 1 ? other.get(0).getName() : other.get(0).getName() + ' ' + (other.size() == 2 ? getString(InboxResources.ONE_OTHER_PARTICIPANT) : getString(InboxResources.OTHER_PARTICIPANTS, Integer.valueOf(other.size() - 1)));
        final AlertDialog dialog = builder.setMessage(getString(InboxResources.DELETE_CONVERSATION_MESSAGE, string))
                .setPositiveButton(InboxResources.DELETE, (dialogInterface, which) -> deleteConversation(conversation, this, updateProgress, dialogInterface, which))
                .setNegativeButton(InboxResources.CANCEL, (dialogInterface, which) -> dismissDialog(dialogInterface, which))
                .create();
        // Button colors are set in the show listener because AlertDialog buttons only become
        // available once the dialog has been shown.
        dialog.setOnShowListener(dialogInterface -> tintDialogButtons(dialog, dialogInterface));
        dialog.show();
    }

    /**
     * Positive-button handler. It starts the delete in the view model, passing the progress
     * callback and a remover that drops the conversation from the adapter when invoked. It then
     * closes the dialog as soon as that call returns.
     */
    private static final void deleteConversation(Conversation conversation, InboxFragment fragment, Function1 updateProgress, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(conversation, "$conversation");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(updateProgress, "$updateProgress");
        final class DeletedConversationRemover extends Lambda implements Function1 {
            public final void remove(Conversation deletedConversation) {
                Intrinsics.checkNotNullParameter(deletedConversation, "deletedConversation");
                fragment.getAdapter().removeConversation(deletedConversation);
            }

            @Override
            public Object invoke(Object o) {
                remove((Conversation) o);
                return Unit.INSTANCE;
            }

            DeletedConversationRemover() {
                super(1);
            }
        }
        fragment.getViewModel().deleteConversation(conversation, updateProgress, new DeletedConversationRemover());
        dialog.dismiss();
    }

    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static final void tintDialogButtons(AlertDialog dialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(dialog.getContext(), InboxDrawableResources.DELETE_COLOR));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(dialog.getContext(), InboxDrawableResources.PRIMARY_COLOR));
    }

    static {
        companion = new Companion(null);
    }

    /**
     * The constructor only wires the two lazy delegates. Nothing is created until getViewModel or
     * getAdapter is first called.
     */
    public InboxFragment() {
        final class ViewModelInitializer extends Lambda<InboxViewModel> implements Function0<InboxViewModel> {
            @Override
            public final InboxViewModel invoke() {
                InboxFragment fragment = InboxFragment.this;
                // ViewModelProviders scopes the instance to this fragment, so it survives
                // configuration changes and later calls get the same view model.
                ViewModel viewModel = ViewModelProviders.of(fragment, fragment.getViewModelFactory()).get(InboxViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, viewModelFactory).get(InboxViewModel::class.java)");
                return (InboxViewModel) viewModel;
            }

            ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
        final class AdapterInitializer extends Lambda<ConversationAdapter> implements Function0<ConversationAdapter> {
            @Override
            public final ConversationAdapter invoke() {
                // The adapter receives the open and delete callbacks, both of which hold this
                // fragment.
                return new ConversationAdapter(InboxFragment.this.getPreferencesManager(), new ConversationOpener(InboxFragment.this), new ConversationDeleter(InboxFragment.this));
            }

            AdapterInitializer() {
                super(0);
            }
        }
        this.adapter$delegate = LazyKt.lazy(new AdapterInitializer());
    }

    private final ConversationAdapter getAdapter() {
        return (ConversationAdapter) this.adapter$delegate.getValue();
    }

    /**
     * Returns the binding set in onCreateView. Calling it earlier throws
     * UninitializedPropertyAccessException, and the return null after that call is never reached.
     */
    public final InboxBinding getBinding() {
        InboxBinding inboxBinding = this.binding;
        if (inboxBinding != null) {
            return inboxBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Like getBinding, this throws until injection has assigned the field. The same holds for
     * getViewModelFactory and getAnalyticsModule.
     */
    public final BasePreferencesManager getPreferencesManager() {
        BasePreferencesManager basePreferences = this.preferencesManager;
        if (basePreferences != null) {
            return basePreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
        return null;
    }

    public final InboxViewModel getViewModel() {
        return (InboxViewModel) this.viewModel$delegate.getValue();
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = this.analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        return null;
    }

    public final void setBinding(InboxBinding inboxBinding) {
        Intrinsics.checkNotNullParameter(inboxBinding, "<set-?>");
        this.binding = inboxBinding;
    }

    /**
     * Request code 1002 sends the picker's result to handleConversationsResult.
     */
    public final void openConversationPicker() {
        startActivityForResult(Navigator.INSTANCE.newMessageIntent(requireContext()), 1002);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches by request code: 1001 comes from ConversationOpener and 1002 from
        // openConversationPicker. Any other code is handled only by the superclass call above.
        if (requestCode == 1001) {
            handleConversationResult(resultCode, data);
        } else {
            if (requestCode != 1002) {
                return;
            }
            handleConversationsResult(resultCode, data);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding must be set before any getBinding call below, or those calls would throw.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, InboxLayoutResources.FRAGMENT_INBOX, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inflater,\n            R.layout.fragment_inbox,\n            container,\n            false\n        )");
        setBinding((InboxBinding) inflate);
        getBinding().recyclerView.setAdapter(getAdapter());
        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int deltaX, int deltaY) {
                // With at least two items, reaching the last row (for example index 19 of 20
                // items) calls loadMore unless the load state is already LOADING. A null state
                // also allows the call.
                LinearLayoutManager layoutManager;
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                RecyclerView.LayoutManager anyLayoutManager = recyclerView.getLayoutManager();
                // Any layout manager other than LinearLayoutManager turns paging off.
                if (anyLayoutManager instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) anyLayoutManager;
                } else {
                    layoutManager = null;
                }
                if (layoutManager == null) {
                    return;
                }
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Load the next page once the last item is reached
                if (InboxFragment.this.getAdapter().getItems().size() > 1 && lastVisiblePosition == InboxFragment.this.getAdapter().getItems().size() - 1) {
                    ListState listState = (ListState) InboxFragment.this.getViewModel().getLoadState().getValue();
                    ListStatus status = listState != null ? listState.getStatus() : null;
                    if (status != ListStatus.LOADING) {
                        InboxFragment.this.getViewModel().loadMore();
                    }
                }
            }
        });
        getBinding().swipeRefreshLayout.setColorSchemeResources(InboxDrawableResources.PRIMARY_COLOR);
        getBinding().swipeRefreshLayout.setOnRefreshListener(() -> onRefreshRequested(this));
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed and
        // are added again on the next onCreateView.
        getViewModel().getConversations().observe(getViewLifecycleOwner(), list -> onConversationsLoaded(this, list));
        getViewModel().getMoreConversations().observe(getViewLifecycleOwner(), list -> onConversationsAppended(this, list));
        getViewModel().getLoadState().observe(getViewLifecycleOwner(), listState -> onConversationUpdated(this, listState));
        getViewModel().getConversationsResource().observe(getViewLifecycleOwner(), resource -> onResourceChanged(this, resource));
        getBinding().setQuery(getString(InboxResources.SEARCH_HINT));
        // The binding gets separate tap listeners, one calling retry and the other calling
        // retryLoadMore.
        getBinding().setOnRetryListener(new SingleActionListener() {
            @Override
            public void onTap() {
                InboxFragment.this.getViewModel().retry();
            }
        });
        getBinding().setOnLoadMoreListener(new SingleActionListener() {
            @Override
            public void onTap() {
                InboxFragment.this.getViewModel().retryLoadMore();
            }
        });
        getBinding().setHandler(new InboxActionListener() {
            @Override
            public void onAddConversation() {
                InboxFragment.this.openConversationPicker();
            }

            @Override
            public void onOpenSearch() {
                Navigator navigator = Navigator.INSTANCE;
                Context requireContext = InboxFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Starts myProfileIntent without expecting a result.
                InboxFragment.this.startActivity(navigator.myProfileIntent(requireContext));
            }
        });
        getViewModel().getTotal().observe(getViewLifecycleOwner(), total -> onTotalChanged(this, total));
        getViewModel().getIsLoading().observe(getViewLifecycleOwner(), refreshing -> onRefreshingChanged(this, refreshing));
        // Starts as empty. The first total delivered to onTotalChanged overwrites this value.
        getBinding().setIsEmpty(true);
        // Restores what onSaveInstanceState wrote, using the same keys. Missing values fall back
        // to 0 and an empty cursor.
        if (savedInstanceState != null) {
            ArrayList parcelableArrayList = savedInstanceState.getParcelableArrayList("conversations");
            if (parcelableArrayList != null) {
                getAdapter().setConversations(parcelableArrayList);
            }
            getViewModel().getTotal().setValue(Integer.valueOf(savedInstanceState.getInt("total_conversations", 0)));
            getViewModel().setOffset(savedInstanceState.getInt("total_loaded", 0));
            InboxViewModel viewModel = getViewModel();
            String string = savedInstanceState.getString("scroll_id", "");
            Intrinsics.checkNotNullExpressionValue(string, "it.getString(TAG_SCROLL_ID, \"\")");
            viewModel.setCursor(string);
        }
        // If restoring filled the adapter, no load is requested and the resource is set to success
        // with the restored items. Otherwise the first page is loaded.
        if (getAdapter().getItems().isEmpty()) {
            getViewModel().loadConversations();
        } else {
            getViewModel().getConversationsResource().setValue(Resource.factory.success(getAdapter().getItems()));
        }
        return getBinding().getRoot();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saves the adapter items, total, offset and cursor under the keys that onCreateView reads
        // back.
        outState.putParcelableArrayList("conversations", getAdapter().getItems());
        // Failures while reading the view model are logged and swallowed. The items saved above
        // are kept even if the remaining values are missing.
        try {
            Integer total = (Integer) getViewModel().getTotal().getValue();
            outState.putInt("total_conversations", total == null ? 0 : total.intValue());
            outState.putInt("total_loaded", getViewModel().getOffset());
            outState.putString("scroll_id", getViewModel().getCursor());
        } catch (Exception e) {
            Log.e("InboxFragment", Intrinsics.stringPlus("Can't save state : ", e.getMessage()));
        }
    }

    /**
     * Holds newInstance, which only calls the public constructor. Injection through
     * injectDependencies is still needed before the fragment's fields are used.
     */
    public static final class Companion {
        private Companion() {
        }

        public final InboxFragment newInstance() {
            return new InboxFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
