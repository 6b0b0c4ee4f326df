/*
 * Holds a new-message screen's state in three LiveData values: mention search results, attached
 * files and a status shown while work runs. searchMentions replaces any running search and moves
 * mentions from loading to success or error. loadFile resolves a Uri into a FileInfo on an IO
 * thread and appends it to files on the main thread; removeFile, addFile and setFiles also edit
 * that list. sendMessage turns recipients into participants and asks JobsApi to create a
 * conversation, handled by NewMessageSendSuccess or NewMessageSendError. onCleared disposes the
 * search and file subscriptions.
 */
package com.calvaria.inbox.newmessage;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.R;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.file.FileInfo;
import com.calvaria.model.mention.MentionsSearch;
import com.calvaria.model.message.Conversation;
import com.calvaria.model.message.Participant;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.inbox.remote.JobsApi;
import com.calvaria.utils.ErrorReporter;
import com.calvaria.utils.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class NewMessageViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);

    /**
     * Search results wrapped in Resource; each search sets it to loading, then to success or
     * error.
     */
    private MutableLiveData<Resource<List<MentionsSearch>>> mentions;
    /**
     * Attached files; holds no value until the first addFile or setFiles, after which the same
     * list instance is mutated and posted again.
     */
    private MutableLiveData<ArrayList<FileInfo>> files;
    /**
     * Show or hide state for the progress text; loadFile and sendMessage show it, and each of
     * their success and error paths hides it.
     */
    private MutableLiveData<ViewVisibility> status;
    /**
     * Kept so onCleared can dispose the current file load and mention search; searchMentions also
     * disposes the previous search.
     */
    private Disposable fileDisposable;
    private Disposable mentionsDisposable;
    private final AnalyticsLogger analytics;
    private final JobsApi inboxRepository;
    private final Application application;

    public NewMessageViewModel(
            @NonNull Application application,
            @NonNull AnalyticsLogger analyticsModule,
            @NonNull JobsApi inboxRepository) {
        this.application = application;
        this.analytics = analyticsModule;
        this.inboxRepository = inboxRepository;
        this.mentions = new MutableLiveData<>();
        this.files = new MutableLiveData<>();
        this.status = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The mention search and the file loading are both disposed when the view model is
        // cleared.
        if (this.mentionsDisposable != null) {
            mentionsDisposable.dispose();
        }
        if (this.fileDisposable != null) {
            fileDisposable.dispose();
        }
    }

    public final AnalyticsLogger getAnalytics() {
        return this.analytics;
    }

    public final Application getApplication() {
        return this.application;
    }

    public final MutableLiveData<ArrayList<FileInfo>> getFiles() {
        return this.files;
    }

    public final MutableLiveData<ViewVisibility> getStatus() {
        return this.status;
    }

    public final MutableLiveData<Resource<List<MentionsSearch>>> getMentions() {
        return this.mentions;
    }

    /**
     * The caller's success callback runs after mentions is already set to success with the same
     * list. On failure only mentions changes, to an error built from the application, and the
     * failure is logged.
     */
    public final void searchMentions(
            @NonNull String term,
            @NonNull Function1<? super List<MentionsSearch>, Unit> success) {

        // dispose previous one
        if (mentionsDisposable != null) {
            // Disposing the previous search first leaves only the latest term's search subscribed.
            mentionsDisposable.dispose();
        }

        this.mentions.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Wraps the success path as a Kotlin Function1 for JobsApi; invoke casts its argument to a
        // List and forwards it.
        final class MentionsSuccess extends Lambda implements Function1 {
            public final void onMentionsLoaded(@NonNull List<MentionsSearch> mentions) {
                NewMessageViewModel.this.getMentions().setValue(Resource.factory.success(mentions));
                success.invoke(mentions);
            }

            @Override
            public Object invoke(Object mentions) {
                onMentionsLoaded((List) mentions);
                return Unit.INSTANCE;
            }

            MentionsSuccess() {
                super(1);
            }
        }

        final class MentionsError extends Lambda implements Function1 {
            public final void onMentionsError(@Nullable Throwable error) {
                NewMessageViewModel.this.getMentions().setValue(Resource.ResourceFactory.error$default(Resource.factory, NewMessageViewModel.this.getApplication(), null, false, 6, null));
                Log.e("NewMessageVM", Intrinsics.stringPlus("Can't look for mentions : ", error == null ? null : error.getMessage()));
            }

            @Override
            public Object invoke(Object error) {
                onMentionsError((Throwable) error);
                return Unit.INSTANCE;
            }

            MentionsError() {
                super(1);
            }
        }
        // call
        mentionsDisposable = inboxRepository.searchForProfiles(
                term,
                new MentionsSuccess(),
                new MentionsError()
        );
    }

    /**
     * Removes the first entry equal to file and posts the same list again so observers refresh;
     * with no list yet it does nothing.
     */
    public final void removeFile(@NonNull FileInfo file) {
        // current list
        ArrayList<FileInfo> list = files.getValue();
        if (list != null) {
            list.remove(file);
            // update value
            getFiles().setValue(list);
        }
    }

    /**
     * The status shows the sending text until one of the two callbacks hides it. Each recipient
     * becomes a Participant carrying its id and a ProfileType parsed from its type string, in
     * recipient order. jobId goes to both callbacks for share-job analytics.
     */
    public final void sendMessage(
            @NonNull List<MentionsSearch> recipients,
            @NonNull String message,
            long jobId,
            @NonNull ArrayList<FileInfo> files,
            @NonNull Function1<? super Conversation, Unit> success,
            @NonNull Function0<Unit> tooManyRequests) {

        
        this.status.setValue(ViewVisibility.factory.show(application.getString(R.string.sending)));
        
        // convert recipients to participants
        ArrayList<Participant> participants = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recipients, 10));
        for (MentionsSearch recipient : recipients) {
            Participant participant = new Participant(null, 0, null, null, null, null, 63, null);
            participant.setParticipantId(recipient.getId());
            ProfileType type;
            // Enum.valueOf throws for a null string or one that names no constant exactly, case
            // included, so such recipients fall back to ProfileType.member.
            try {
                type = ProfileType.valueOf(recipient.getType());
            } catch (Exception exception) {
                type = ProfileType.member;
            }
            participant.setType(type);
            participants.add(participant);
        }
        // send message
        this.inboxRepository.createConversationWithMessage(
                participants,
                message,
                jobId,
                files,
                new NewMessageSendSuccess(jobId, this, success),
                new NewMessageSendError(jobId, this, tooManyRequests)
        );
    }

    /**
     * Shows an opening text with the file name, then builds the FileInfo on an IO thread. It
     * delivers the result to onFileLoaded or onFileLoadError on the main thread.
     */
    public final void loadFile(@NonNull Uri uri) {
        // display loading text
        this.status.setValue(ViewVisibility.factory.show(application.getString(R.string.opening_file, FileUtils.INSTANCE.getFileNameFromUri(application, uri))));
        // then calculate file data
        this.fileDisposable = io.reactivex.Flowable.just(new FileInfo(0, null, null, null, null, null, 63, null))
                .subscribeOn(Schedulers.io())
                .map(file -> {
                    // get title
                    String title = FileUtils.INSTANCE.getFileNameFromUri(application, uri);

                    // get path
                    String path;
                    // A content Uri has no direct file path, so its data is copied into the cache,
                    // passing the title, and the returned file's absolute path is used. Any other
                    // scheme uses the Uri's own path, or an empty string when it has none.
                    if (Intrinsics.areEqual(uri.getScheme(), "content")) {
                        path = FileUtils.INSTANCE.copyUriToCache(application, uri, title).getAbsolutePath();
                    } else {
                        path = uri.getPath();
                        path = path != null ? path : "";
                    }

                    // get type
                    String type = application.getContentResolver().getType(uri);
                    // A MIME type the content resolver cannot determine becomes an empty string;
                    // id, name and url come from the seed FileInfo.
                    return new FileInfo(file.getId(), file.getName(), title, file.getUrl(), path, type != null ? type : "");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFileLoaded, this::onFileLoadError);
    }

    /**
     * Appends to the existing list, or starts a one-item list when files has no value, then posts
     * the result so observers refresh.
     */
    public final void addFile(@NonNull FileInfo file) {
        // add file
        ArrayList<FileInfo> list = files.getValue();
        if (list == null) {
            // new list
            ArrayList<FileInfo> newList = new ArrayList<>();
            newList.add(file);
            getFiles().setValue(newList);
        } else {
            // new file
            list.add(file);
            // update list
            getFiles().setValue(list);
        }
    }

    public final void setFiles(@NonNull ArrayList<FileInfo> files) {
        this.files.setValue(files);
    }

    /**
     * Runs on the main thread after loadFile succeeds: hides the status, then appends the file.
     */
    private final void onFileLoaded(FileInfo file) {
        this.status.setValue(ViewVisibility.factory.hide());
        addFile(file);
    }

    /**
     * Hides the status like the success path, logs the cause and message and reports through
     * ErrorReporter; files is left unchanged.
     */
    private final void onFileLoadError(Throwable error) {
        Log.e("NewMessageVM", "error getting file : " + error.getCause() + ' ' + error.getMessage());
        this.status.setValue(ViewVisibility.factory.hide());
        ErrorReporter.INSTANCE.report(application);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Success handler for createConversationWithMessage. A jobId of 0 skips share-job logging;
     * otherwise the share is logged as successful. It then hides the status, logs the send with
     * the new conversation id and finally passes the conversation to the caller.
     */
    static final class NewMessageSendSuccess extends Lambda implements Function1 {
        final long jobId;
        final NewMessageViewModel viewModel;
        final Function1<Conversation, Unit> success;

        public final void onSuccess(@NonNull Conversation conversation) {
            if (jobId != 0) {
                AnalyticsLogger.logShareJob$default(
                        this.viewModel.getAnalytics(),
                        jobId,
                        "new_message",
                        "calvaria_message",
                        true,
                        null,
                        16,
                        null
                );
            }
            this.viewModel.getStatus().setValue(ViewVisibility.factory.hide());
            this.viewModel.getAnalytics().logSendMessage( conversation.getConversationId());
            this.success.invoke(conversation);
            

        }

        @Override
        public Object invoke(Object conversation) {
            onSuccess((Conversation) conversation);
            return Unit.INSTANCE;
        }

        NewMessageSendSuccess(
                final long jobId,
                final NewMessageViewModel viewModel,
                final Function1<? super Conversation, Unit> success) {
            super(1);
            this.jobId = jobId;
            this.viewModel = viewModel;
            this.success = (Function1<Conversation, Unit>) success;
        }
    }
    /**
     * Failure handler for createConversationWithMessage. With a nonzero jobId it logs a failed
     * share along with the error message. It then hides the status and logs the failure before
     * choosing how to tell the user.
     */
    static final class NewMessageSendError extends Lambda implements Function1 {
        final long jobId;
        final NewMessageViewModel viewModel;
        final Function0<Unit> tooManyRequests;

        public final void onError(@Nullable Throwable throwable) {
            if (jobId != 0) {
                this.viewModel.getAnalytics().logShareJob(
                        jobId,
                        "new_message",
                        "calvaria_message",
                        false,
                        throwable == null ? null : throwable.getMessage()
                );
            }
            this.viewModel.getStatus().setValue(ViewVisibility.factory.hide());
            Log.e("NewMessageVM", Intrinsics.stringPlus("Can't send message: ", throwable == null ? null : throwable.getMessage()));
            // A null Throwable or a null message triggers neither tooManyRequests nor the error
            // report.
            if (throwable != null) {
                String message = throwable.getMessage();
                if (message != null) {
                    // The check is a plain substring match: a message such as "HTTP 429 Too Many
                    // Requests" calls tooManyRequests, while any message without "429" goes to
                    // ErrorReporter.
                    Function0<Unit> callback = this.tooManyRequests;
                    NewMessageViewModel model = this.viewModel;
                    // HTTP 429: too many requests
                    if (kotlin.text.StringsKt.contains(message, "429", false)) {
                        callback.invoke();
                        
                    } else {
                        ErrorReporter.INSTANCE.report(model.getApplication());
                        
                    }
                }
            }
        }

        @Override
        public Object invoke(Object error) {
            onError((Throwable) error);
            return Unit.INSTANCE;
        }

        NewMessageSendError(
                final long jobId,
                final NewMessageViewModel viewModel,
                final Function0<Unit> tooManyRequests) {
            super(1);
            this.jobId = jobId;
            this.viewModel = viewModel;
            this.tooManyRequests = tooManyRequests;
        }
    }
}
