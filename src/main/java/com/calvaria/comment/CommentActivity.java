/*
 * Shows a form for writing a comment on a News item taken from the launch intent, offers @-mention
 * suggestions while typing, and hands the posted comment back to the caller. The injected
 * analytics logger and view-model factory must be set before onCreate, because onCreate reads both
 * and the lazily built CommentViewModel needs the factory. onCreate binds the layout, gives the
 * binding a listener for submitting, observes the view model's posting and search states into the
 * binding, and attaches the mention manager and a text watcher to the input. A mention token
 * starts a view-model search whose results fill the suggestion list, and picking one inserts it
 * and clears the search.
 */
package com.calvaria.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ActivityInjectorBase;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.binding.CommentFormBinding;
import com.calvaria.model.mention.MentionsSearch;
import com.calvaria.model.news.News;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.mentions.MentionSuggestionsManager;
import com.calvaria.utils.mentions.MentionTextHelper;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentActivity extends ActivityInjectorBase {

    /**
     * Static entry point whose createIntent builds the launch intent with the "news" extra that
     * getNews reads.
     */
    public static final CommentIntentFactory Companion = new CommentIntentFactory(null);

    /**
     * Set by CommentActivityInjector and read through getAnalyticsModule, which throws while it is
     * still null.
     */
    public AnalyticsLogger analyticsModule;

    /**
     * Null until onCreate assigns it. Most callbacks check it for null, while onCreate and
     * renderComment assert it is present.
     */
    private CommentFormBinding binding;

    private final Lazy<CommentViewModel> viewModel;

    public ViewModelFactory viewModelFactory;

    /**
     * Built in the constructor. Its overrides store suggestion visibility in the binding's
     * submitting flag and send each query token to the view model.
     */
    private MentionSuggestionsManager mentionsConfig;

    public CommentActivity() {
        // Created on first access, after the factory has been injected
        viewModel = LazyKt.lazy(() -> {
            CommentActivity activity = CommentActivity.this;
            ViewModel model = ViewModelProviders.of(activity, activity.getViewModelFactory()).get(CommentViewModel.class);
            Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(this, viewModelFactory)[CommentActivityViewModel::class.java]");
            return (CommentViewModel) model;
        });
        // Runs when a suggestion is picked. It inserts the mention into the input if the binding
        // exists, hides the list and drops the search through resetInput, then returns focus to
        // the input.
        Function1<MentionsSearch, Unit> onMentionSelected = mention -> {
            Intrinsics.checkNotNullParameter(mention, "it");
            CommentFormBinding commentFormBinding = CommentActivity.this.getBinding();
            if (commentFormBinding != null) {
                MentionsEditText mentionsEditText = commentFormBinding.commentInput;
                if (mentionsEditText != null) {
                    mentionsEditText.insertMention(mention);
                }
            }
            CommentActivity.this.resetInput();
            CommentFormBinding commentFormBinding2 = CommentActivity.this.getBinding();
            if (commentFormBinding2 != null) {
                EditText editText = commentFormBinding2.commentInput;
                if (editText != null) {
                    editText.requestFocus();
                }
            }
            return Unit.INSTANCE;
        };
        // The Kotlin constructor's defaults written out; only the threshold (5) differs
        mentionsConfig = new MentionSuggestionsManager(false, "@", 4, 5, " ." + System.getProperty("line.separator"), onMentionSelected) {
            @Override
            public void setSuggestionsVisibility(boolean display) {
                // Visibility is kept in the binding's submitting flag, and isSuggestionsEnabled
                // reads that same flag back. Before the binding exists the call does nothing.
                CommentFormBinding commentFormBinding = CommentActivity.this.getBinding();
                if (commentFormBinding != null) {
                    commentFormBinding.setSubmitting(display);
                }
            }

            @Override
            public boolean isSuggestionsEnabled() {
                CommentFormBinding commentFormBinding = CommentActivity.this.getBinding();
                // A missing binding, or a submitting value that is not TRUE (null included),
                // counts as disabled.
                return commentFormBinding == null ? false : Intrinsics.areEqual(commentFormBinding.getSubmitting(), Boolean.TRUE);
            }

            @Override
            public void onTokenChanged(String searchString, QueryToken queryToken) {
                Intrinsics.checkNotNullParameter(searchString, "searchString");
                Intrinsics.checkNotNullParameter(queryToken, "queryToken");
                // Each token change starts a new search. The callback pairs the results with the
                // token that produced them before showing them.
                CommentActivity.this.getViewModel().search(searchString, results -> {
                    Intrinsics.checkNotNullParameter(results, "it");
                    showSuggestions(new SuggestionsResult(queryToken, results));
                    return Unit.INSTANCE;
                });
            }
        };
    }

    /**
     * Closes the screen without calling setResult, so the caller receives no result data.
     */
    private static final void onBackClicked(CommentActivity commentActivity, View view) {
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        commentActivity.finish();
    }

    /**
     * Pushes the posting state to the layout. The view model sets showEmpty when a post starts and
     * hide when it fails. Null values are skipped.
     */
    private static final void renderComment(CommentActivity commentActivity, ViewVisibility viewVisibility) {
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        if (viewVisibility != null) {
            CommentFormBinding commentFormBinding = commentActivity.getBinding();
            Intrinsics.checkNotNull(commentFormBinding);
            commentFormBinding.setStatus(viewVisibility);
        }
    }

    /**
     * Passes the mention-search Resource (loading, then success with the results) to the binding's
     * post variable. Null values and a missing binding are ignored.
     */
    private static final void renderStatus(CommentActivity commentActivity, Resource resource) {
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        if (resource != null) {
            CommentFormBinding commentFormBinding = commentActivity.getBinding();
            if (commentFormBinding != null) {
                commentFormBinding.setPost(resource);
            }
        }
    }

    /**
     * Called after a mention is inserted: it hides the suggestion list and has the view model
     * dismiss the current search.
     */
    public final void resetInput() {
        this.mentionsConfig.hideSuggestions();
        getViewModel().clearSearch();
    }

    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = this.analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    public final CommentFormBinding getBinding() {
        return this.binding;
    }

    /**
     * Reads the News parcelable from the launch intent. When the extra is absent a blank News is
     * built, so callers never receive null.
     */
    public final News getNews() {
        News news = (News) getIntent().getParcelableExtra("news");
        return news != null ? news : new News(null, 0, 0, 0L, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, false, null, 33554431, null);
    }

    /**
     * This is the id of the intent's News, or of the blank News when no extra was given.
     */
    public final long getNewsId() {
        return getNews().getId();
    }

    public final CommentViewModel getViewModel() {
        return (CommentViewModel) this.viewModel.getValue();
    }

    /**
     * Throws an uninitialized-property exception if the injector has not run. The lazy view model
     * calls this on its first access.
     */
    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory2 = this.viewModelFactory;
        if (viewModelFactory2 != null) {
            return viewModelFactory2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is assigned first because every later step and the constructor's callbacks
        // read it through getBinding.
        CommentFormBinding commentFormBinding = DataBindingUtil.setContentView(this, com.calvaria.R.layout.activity_comment);
        this.binding = commentFormBinding;
        Intrinsics.checkNotNull(commentFormBinding);
        setSupportActionBar(commentFormBinding.toolbar);
        CommentFormBinding commentFormBinding2 = this.binding;
        Intrinsics.checkNotNull(commentFormBinding2);
        CommentActivity activity = this;
        commentFormBinding2.toolbar.setNavigationOnClickListener(view -> onBackClicked(activity, view));
        setTitle(getString(com.calvaria.R.string.comment_title));
        CommentFormBinding commentFormBinding3 = this.binding;
        Intrinsics.checkNotNull(commentFormBinding3);
        // The binding receives this listener through setComment. hideKeyboard inserts the mention
        // trigger into the input, and submitComment posts the text.
        commentFormBinding3.setComment(new CommentInputListener() {
            @Override
            public void hideKeyboard() {
                CommentFormBinding formBinding = CommentActivity.this.getBinding();
                if (formBinding != null) {
                    MentionsEditText mentionsEditText = formBinding.commentInput;
                    if (mentionsEditText != null) {
                        MentionTextHelper.INSTANCE.insertMentionTrigger(CommentActivity.this, mentionsEditText);
                    }
                }
            }

            @Override
            public void submitComment() {
                CommentViewModel commentViewModel = CommentActivity.this.getViewModel();
                long newsId = CommentActivity.this.getNewsId();
                MentionTextHelper mentionTextHelper = MentionTextHelper.INSTANCE;
                CommentFormBinding formBinding = CommentActivity.this.getBinding();
                Intrinsics.checkNotNull(formBinding);
                MentionsEditText mentionsEditText = formBinding.commentInput;
                Intrinsics.checkNotNullExpressionValue(mentionsEditText, "binding!!.commentInput");
                // Mentions are serialized to text before sending. On success PostResultHandler
                // returns the updated News and finishes the activity. On failure the view model
                // hides the posting state and shows an error.
                commentViewModel.postComment(newsId, mentionTextHelper.serializeMentions(mentionsEditText), new PostResultHandler(CommentActivity.this));
            }
        });
        AnalyticsLogger.logScreenView$default(getAnalyticsModule(), "view_comment", null, null, null, 14, null);
        // Observers are bound to this activity's lifecycle, so they receive updates only while it
        // is active and are removed when it is destroyed.
        getViewModel().getCommentState().observe(this, status -> renderComment(activity, status));
        CommentFormBinding commentFormBinding4 = this.binding;
        Intrinsics.checkNotNull(commentFormBinding4);
        MentionsEditText mentionsEditText = commentFormBinding4.commentInput;
        MentionTextHelper mentionTextHelper = MentionTextHelper.INSTANCE;
        CommentFormBinding commentFormBinding5 = this.binding;
        Intrinsics.checkNotNull(commentFormBinding5);
        MentionsEditText mentionsEditText2 = commentFormBinding5.commentInput;
        Intrinsics.checkNotNullExpressionValue(mentionsEditText2, "binding!!.commentInput");
        // The text watcher calls this with whether the form should be enabled, and the value is
        // written to the binding's enabled flag.
        Function1<Boolean, Unit> onEnabledChanged = enabled -> {
            CommentFormBinding formBinding = CommentActivity.this.getBinding();
            Intrinsics.checkNotNull(formBinding);
            formBinding.setEnabled(enabled);
            return Unit.INSTANCE;
        };
        // Registers the watcher built from the input, the mention manager, the view model and the
        // enabled callback.
        mentionsEditText.addTextChangedListener(mentionTextHelper.createTextWatcher(mentionsEditText2, this.mentionsConfig, getViewModel(), onEnabledChanged));
        CommentFormBinding commentFormBinding6 = this.binding;
        Intrinsics.checkNotNull(commentFormBinding6);
        // The form starts with both flags FALSE: disabled, and with suggestions hidden, since
        // submitting doubles as suggestion visibility.
        Boolean bool = Boolean.FALSE;
        commentFormBinding6.setEnabled(bool);
        CommentFormBinding commentFormBinding7 = this.binding;
        Intrinsics.checkNotNull(commentFormBinding7);
        commentFormBinding7.setSubmitting(bool);
        getViewModel().getResourceState().observe(this, resource -> renderStatus(activity, resource));
        MentionSuggestionsManager mentionSuggestionsManager = this.mentionsConfig;
        CommentFormBinding commentFormBinding8 = this.binding;
        Intrinsics.checkNotNull(commentFormBinding8);
        MentionsEditText mentionsEditText3 = commentFormBinding8.commentInput;
        Intrinsics.checkNotNullExpressionValue(mentionsEditText3, "binding!!.commentInput");
        CommentFormBinding commentFormBinding9 = this.binding;
        Intrinsics.checkNotNull(commentFormBinding9);
        // The binding's replies RecyclerView is the list that shows mention suggestions.
        RecyclerView recyclerView = commentFormBinding9.replies;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding!!.mentionsRv");
        // Connects the mention manager to the input it watches and to the list it fills.
        mentionSuggestionsManager.attach(mentionsEditText3, recyclerView);
    }

    @Override
    public String getScreenName() {
        return "CommentActivity";
    }

    public static final class CommentIntentFactory {
        private CommentIntentFactory() {
        }

        /**
         * News must be non-null. Its "news" key is the one getNews reads and PostResultHandler
         * writes back into the result.
         */
        public final Intent createIntent(Context context, News news) {
            Intrinsics.checkNotNullParameter(news, "news");
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("news", news);
            return intent;
        }

        public CommentIntentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
