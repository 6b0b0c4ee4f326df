/*
 * Holds the state of one conversation screen as LiveData: the conversation itself, the first page
 * of messages, later pages, a paging state, a running total and the pending attachments. A
 * conversation must first be put into conversationState by openConversation or fetchConversation,
 * because loading, paging and sending all read its id from there; without it they make no request.
 * loadMessages fetches a first page of 15 and resets the paging counters. loadMoreMessages then
 * asks for the following pages with the scroll id each answer returns, and falls back to
 * loadMessages until a first page has counted something. Files picked by the user are read off the
 * main thread and appended to the attachments list.
 */
package com.calvaria.inbox.conversation;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.R;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.inbox.remote.JobsApi;
import com.calvaria.model.file.FileInfo;
import com.calvaria.model.message.Conversation;
import com.calvaria.model.message.Message;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.ErrorReporter;
import com.calvaria.utils.FileUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ConversationViewModel extends ViewModel {

	/**
	 * Shared instance of the nested class, built through its marker constructor with a null
	 * argument.
	 */
	public static final Companion Companion = new Companion(null);

	private final Application application;

	private final AnalyticsLogger analyticsModule;

	/**
	 * Remote source for conversations, message pages and sending; every request below hands it a
	 * success callback and a failure callback.
	 */
	private final JobsApi inboxRepository;
	private final MutableLiveData<Resource<Conversation>> conversationState;
	/**
	 * Receives only the messages of the latest extra page from loadMoreMessages, never the whole
	 * list; the first page goes to messagesState instead.
	 */
	private final MutableLiveData<List<Message>> messagesList;
	private final MutableLiveData<Resource<List<Message>>> messagesState;
	/**
	 * Paging state for extra pages: loading while a request or retry is pending, stopped after a
	 * page or when everything is loaded, error on failure.
	 */
	private final MutableLiveData<ListState> loadingState;
	private MutableLiveData<ArrayList<FileInfo>> attachmentsState;
	/**
	 * Null until a first page answers; loadMoreMessages treats null as a sign that the first page
	 * still has to be loaded.
	 */
	private final MutableLiveData<Integer> totalCount;
	private final MutableLiveData<ViewVisibility> openFileState;
	/**
	 * Each call of loadMessages replaces this handle, so only the latest first-page request can be
	 * disposed.
	 */
	private Disposable messagesDisposable;

	/**
	 * Cursor returned by the last answer, sent back with the next page request so the server
	 * continues after it.
	 */
	private String scrollId;
	/**
	 * Messages counted so far, from loaded pages plus sent messages; compared with totalCount to
	 * decide whether more pages exist.
	 */
	private int loadedCount;
	private Disposable conversationDisposable;
	private final CompositeDisposable disposables = new CompositeDisposable();

	public ConversationViewModel(Application application,
															 AnalyticsLogger analyticsModule,
															 JobsApi inboxRepository) {
		super();
		// Each check throws at once on a null argument, before any field is assigned.
		Intrinsics.checkNotNullParameter(application, "application");
		Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
		Intrinsics.checkNotNullParameter(inboxRepository, "inboxRepository");
		this.application = application;
		this.analyticsModule = analyticsModule;
		this.inboxRepository = inboxRepository;
		this.conversationState = new MutableLiveData<Resource<Conversation>>();
		this.messagesList = new MutableLiveData<List<Message>>();
		this.messagesState = new MutableLiveData<Resource<List<Message>>>();
		this.loadingState = new MutableLiveData<ListState>();
		this.totalCount = new MutableLiveData<Integer>();
		this.attachmentsState = new MutableLiveData<ArrayList<FileInfo>>();
		this.openFileState = new MutableLiveData<ViewVisibility>();

		this.scrollId = "";
	}

	public final MutableLiveData<List<Message>> getMessagesList() {
		return this.messagesList;
	}

	public final AnalyticsLogger getAnalyticsModule() {
		return this.analyticsModule;
	}

	public final String getScrollId() {
		return this.scrollId;
	}

	public final void setScrollId(String newScrollId) {
		Intrinsics.checkNotNullParameter(newScrollId, "<set-?>");
		this.scrollId = newScrollId;
	}

	public final MutableLiveData<Resource<List<Message>>> getMessagesState() {
		return this.messagesState;
	}

	public final MutableLiveData<Resource<Conversation>> getConversationState() {
		return this.conversationState;
	}

	public final MutableLiveData<ArrayList<FileInfo>> getAttachmentsState() {
		return this.attachmentsState;
	}

	public final MutableLiveData<ListState> getLoadingState() {
		return this.loadingState;
	}

	public final Application getApplication() {
		return this.application;
	}

	/**
	 * Loads the next page of messages, or the first page when the total is
	 * unknown or nothing has been loaded yet.
	 */
	public final void loadMoreMessages() {
		// Example: after a first page of 15 out of 40, loadedCount is 15; the next two pages bring
		// it to 30 and then 40, and the call after that reports stopped without a request. An
		// empty first page leaves the count at 0, so this branch reloads the first page.
		if (totalCount.getValue() == null || loadedCount == 0) {
			loadMessages();
			return;
		}
		Integer total = totalCount.getValue();
		Intrinsics.checkNotNull(total);
		Intrinsics.checkNotNullExpressionValue(total, "total.value!!");

		if (loadedCount >= total) {
			// Reports stopped with its default flag, since no page was fetched.
			loadingState.setValue(ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null));
			return;
		}

		loadingState.setValue(ListState.factory.loading());

		Resource<Conversation> resource = conversationState.getValue();
		if (resource == null) {
			return;
		}

		Conversation conversation = resource.getData();
		if (conversation == null) {
			return;
		}

		// Asks for 15 more messages after the stored scroll id.
		inboxRepository.getNextMessages(
				conversation.getConversationId(),
				15, getScrollId(),

				(messages, newTotal, nextScrollId) -> {
					Intrinsics.checkNotNullParameter(messages, "messages");
					Intrinsics.checkNotNullParameter(nextScrollId, "scrollId");
					// The stopped state carries whether this page held any messages.
					loadingState.setValue(
							ListState.factory.stopped(!messages.isEmpty())
					);

					totalCount.setValue(newTotal);
					// Only this page is published; earlier messages are not included in the value.
					messagesList.setValue(messages);
					setScrollId(nextScrollId);
					// Adds the page size, so the next call compares the new sum with newTotal.
					setLoadedCount(getLoadedCount() + messages.size());
					return Unit.INSTANCE;
				},

				(throwable) -> {
					loadingState.setValue(
							ListState.ListStateFactory.error$default(ListState.factory, getApplication(), null, 2, null)
					);

					Log.e("ConversationVM", "Can't get more messages : "
																	+ (throwable != null ? throwable.getMessage() : null));
					return Unit.INSTANCE;
				});
	}

	public final int getLoadedCount() {
		return this.loadedCount;
	}

	public final void setLoadedCount(int count) {
		this.loadedCount = count;
	}

	/**
	 * Loads the first page of messages of the current conversation and
	 * stores it in [messagesState]
	 */
	public final void loadMessages() {
		// The counter is reset before the request, so paging restarts from the first page even if
		// this request fails.
		this.messagesState.setValue(Resource.factory.loading(application.getString(R.string.loading_messages)));
		loadedCount = 0;
		Resource<Conversation> resource = this.conversationState.getValue();
		Conversation conversation = (resource == null) ? null : resource.getData();

		// With no conversation yet, no request is made and the handle is cleared, so messagesState
		// keeps the loading value set above.
		messagesDisposable = (conversation == null) ? null :
				this.inboxRepository.getMessages(
						conversation.getConversationId(), 15,

						(messages, total, scrollId) -> {
							Intrinsics.checkNotNullParameter(messages, "messages");
							Intrinsics.checkNotNullParameter(scrollId, "scrollId");
							// Cursor, total and count are stored before the page is published, so
							// a loadMoreMessages call made from an observer of messagesState
							// already finds them.
							setScrollId(scrollId);
							getTotalCount().setValue(total);
							setLoadedCount(messages.size());
							getMessagesState().setValue(Resource.factory.success(messages));

							return Unit.INSTANCE;
						},

						(throwable) -> {
							getMessagesState().setValue(Resource.ResourceFactory.error$default(Resource.factory, getApplication(), null, false, 6, null));
							StringBuilder builder = new StringBuilder();
							builder.append("Can't get messages : ")
										 .append((throwable == null) ? null : throwable.getMessage());
							Log.e("ConversationVM", builder.toString());

							return Unit.INSTANCE;
						}
				);
	}
	public final MutableLiveData<Integer> getTotalCount() {
		return this.totalCount;
	}

	/**
	 * Creates a conversation from an id and valorises [conversationState]
	 * from its result
	 *
	 * @param conversationId the id the conversation is created from
	 */
	public final void openConversation(long conversationId) {
		// postValue is used here and in both callbacks, so this method may be called off the main
		// thread; the loading value reaches observers later on the main thread.
		this.conversationState.postValue(Resource.factory.loading(this.application.getString(R.string.opening_conversation)));

		// Shares conversationDisposable with fetchConversation, so whichever of the two ran last
		// owns the handle.
		conversationDisposable = this.inboxRepository.createConversation(
				kotlin.collections.CollectionsKt.arrayListOf(new Long[]{conversationId}),

				(conversation) -> {
					Intrinsics.checkNotNullParameter(conversation, "it");
					getConversationState().postValue(Resource.factory.success(conversation));
					return Unit.INSTANCE;
				},

				(throwable) -> {
					StringBuilder builder = new StringBuilder();
					builder.append("Can't create a conversation : ")
							.append((throwable == null) ? null : throwable.getMessage());
								Log.e("ConversationVM", builder.toString());

					getConversationState().postValue(

							Resource.ResourceFactory.error$default(Resource.factory, getApplication(), null, false, 6, null));
								return Unit.INSTANCE;
				});
	}

	/**
	 * Fetches an existing conversation once from a specific id, and valorises
	 * [conversationState] from its result
	 *
	 * @param conversationId the id of the conversation
	 */
	public final void fetchConversation(long conversationId) {
		// Unlike openConversation, the loading value is set directly, so this must run on the main
		// thread; the results are still posted.
		this.conversationState.setValue(Resource.factory.loading(this.application.getString(R.string.opening_conversation)));

		this.conversationDisposable = this.inboxRepository.getConversation(
				conversationId,

				(conversation) -> {
					Intrinsics.checkNotNullParameter(conversation, "it");
					getConversationState().postValue(Resource.factory.success(conversation));
					return Unit.INSTANCE;
				},

				(throwable) -> {
					StringBuilder builder = new StringBuilder();
					builder.append("Can't get conversation : ")
							.append((throwable == null) ? null : throwable.getMessage());
							Log.e("ConversationVM", builder.toString());

					getConversationState().postValue(Resource.ResourceFactory.error$default(Resource.factory, getApplication(), null, false, 6, null));
					return Unit.INSTANCE;
				});
	}

	/**
	 * Try to reload messages after 1 sec
	 */
	public final void scheduleRetryTimer() {
		// Shown at once so the list reports loading during the one-second wait.
		this.loadingState.setValue(ListState.factory.loading());

		// Waits one second on the main thread, then tries the next page; the subscription is
		// kept, so it is cancelled in onCleared.
		this.disposables.add(Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((tick) -> {
					// This may fall back to a first-page load when no page has been counted yet.
					this.loadMoreMessages();
				}));
	}

	public final MutableLiveData<ViewVisibility> getOpenFileState() {
		return this.openFileState;
	}

	/**
	 * Reads the file behind a uri and adds it as an attachment. A uri with
	 * the content scheme is first resolved to a local file.
	 *
	 * @param uri the file uri.
	 */
	public final void openFile(Uri uri) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		MutableLiveData<ViewVisibility> mutableLiveData = this.openFileState;
		ViewVisibility.ViewVisibilityFactory factory = ViewVisibility.factory;

		// The file name is read here on the calling thread for the progress message, and read
		// again in the background step below.
		String message = this.application.getString((R.string.opening_file),
				FileUtils.INSTANCE.getFileNameFromUri(this.application, uri));

		mutableLiveData.setValue(factory
				.show(message));

		// An empty FileInfo is replaced by a filled one on a background scheduler, since copying a content uri to a
		// local file can block.
		this.disposables.add(Flowable.just(new FileInfo(0L, null, null, null, null, null, 63, null))
				.subscribeOn(Schedulers.io())

				.map((placeholder) -> {
					FileUtils fileUtils = FileUtils.INSTANCE;
					String title = fileUtils.getFileNameFromUri(ConversationViewModel.this.getApplication(), uri);

					// Example: a content uri is copied into the cache under its title and the
					// copy's absolute path is kept; a file uri keeps its own path.
					String filePath = Intrinsics.areEqual(uri.getScheme(), "content")
							? fileUtils
							.copyUriToCache(ConversationViewModel.this.getApplication(), uri, title)
							.getAbsolutePath()
							: uri.getPath();

					String mimeType = getApplication().getContentResolver().getType(uri);
					// Id, name and url stay those of the placeholder, the title fills the third
					// field, and a null path or mime type becomes an empty string.
					return new FileInfo(placeholder.getId(), placeholder.getName(), title, placeholder.getUrl(),
							(filePath == null) ? "" : filePath, (mimeType == null) ? "" : mimeType);
				})

				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						(file) -> {
							// The progress message is hidden here on success and in the error
							// branch on failure.
							getOpenFileState().setValue(ViewVisibility.factory.hide());
							addAttachment(file);
						},

						(throwable) -> {
							// Logs the cause and message, then hides the progress message and
							// shows a generic error.
							Log.e("ConversationVM",
									"error getting file : " + throwable.getCause() + " " + throwable.getMessage());

							getOpenFileState().setValue(ViewVisibility.factory.hide());
							ErrorReporter.INSTANCE.showError(getApplication());
						}
				));

	}

	/**
	 * Adds an attachment to [attachmentsState], creates the [ArrayList] if not already existing
	 *
	 * @param file The [FileInfo] to add
	 */
	public final void addAttachment(FileInfo file) {
		Intrinsics.checkNotNullParameter(file, "file");
		// The same list instance is mutated and set again, so observers are notified even though
		// the reference does not change.
		ArrayList<FileInfo> value = this.attachmentsState.getValue();

		// Null only before any list was set; clearAttachments stores an empty list, which the else
		// branch appends to.
		if (value == null) {
			ArrayList<FileInfo> files = new ArrayList<>();
			files.add(file);
			this.getAttachmentsState().setValue(files);
		} else {
			value.add(file);
			this.getAttachmentsState().setValue(value);
		}
	}

	public final void setAttachments(
			ArrayList<FileInfo> files
	) {
		Intrinsics.checkNotNullParameter(files, "files");
		// Stores the given list itself, so later calls to addAttachment and removeAttachment
		// change that list.
		this.attachmentsState.setValue(files);
	}

	public final void removeAttachment(
			FileInfo file
	) {
		Intrinsics.checkNotNullParameter(file, "file");
		ArrayList<FileInfo> value = this.attachmentsState.getValue();

		if (value != null) {
			// Removes the first element equal to file; if none matches, the list is unchanged but
			// is still set again.
			value.remove(file);
			this.getAttachmentsState().setValue(value);
		}
	}

	public final void clearAttachments() {
		this.attachmentsState.setValue(new ArrayList<>());
	}

	/**
	 * Sends a message to the current conversation and counts it right away;
	 * the counters are rolled back if sending fails.
	 *
	 * @param message the message to send
	 */
	public final void sendMessage(
			Message message,
			Function1<? super Message,
					Unit> success,
			Function1<? super Throwable, Unit> failure) {
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(success, "success");
		Intrinsics.checkNotNullParameter(failure, "failure");
		// With no conversation, nothing is sent and neither callback runs.
		Resource<Conversation> resource = this.conversationState.getValue();

		if (resource != null) {
			Conversation conversation = resource.getData();

			if (conversation != null) {
				// Counted before the request so loadedCount and totalCount stay in step. Example:
				// with 15 of 40 loaded this gives 16 of 41, and a failure brings it back to 15 of
				// 40. When totalCount is null, only loadedCount changes.
				this.loadedCount += 1;

				Integer total = this.totalCount.getValue();

				if (total != null) {
					this.getTotalCount().setValue((total) + 1);
				}

				long id = conversation.getConversationId();

				this.inboxRepository.sendMessage(
						message.getDisplayContent(),
						id,
						message.getFiles(),
						(sent) -> {
							// The conversation is read again when the answer arrives, so the
							// logged id is that of the conversation current at that moment.
							Resource<Conversation> currentResource = getConversationState().getValue();
							if (currentResource != null) {
								Conversation current = currentResource.getData();
								if (current != null) {
									getAnalyticsModule().logSendMessage(current.getConversationId());
								}
							}
							success.invoke(sent);
							return Unit.INSTANCE;

						},
						(error) -> {
							// Rolls back the counts taken before the request, then logs the error
							// and passes it to the caller.
							loadedCount -= 1;
							Integer currentTotal = getTotalCount().getValue();

							if (currentTotal != null) {
								getTotalCount().setValue((currentTotal) - 1);
							}

							StringBuilder builder = new StringBuilder();
							builder.append("Can't send message : ")
									.append((error == null) ? null : error.getMessage());
							Log.e("ConversationVM", builder.toString());

							failure.invoke(error);
							return Unit.INSTANCE;
						}
				);
			}
		}
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		// Only the latest conversation and first-page requests, the retry timer and file reads are
		// disposed; paging and send requests keep running.
		disposables.dispose();
		// Either handle can be null, since neither is set before its first request and
		// loadMessages clears its handle when there is no conversation.
		if (conversationDisposable != null) {
			conversationDisposable.dispose();
		}
		if (messagesDisposable != null) {
			messagesDisposable.dispose();
		}
	}

	/**
	 * Has no members besides its two constructors.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

}
