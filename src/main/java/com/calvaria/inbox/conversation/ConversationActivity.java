/*
 * Shows one conversation and sends messages in it. onCreate wires the message list, the attachment
 * strip and the bar's buttons to the view model and observes its states, then loads the
 * conversation. Messages are requested only once the conversation arrives. The first page replaces
 * the list and later pages go to addMessages. A message being sent goes in front at once, then is
 * swapped for the server's copy, or is marked failed so that a tap can resend it.
 */
package com.calvaria.inbox.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ActivityInjectorBase;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.binding.ConversationFragmentBinding;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.attachments.AttachmentsAdapter;
import com.calvaria.inbox.conversation.view.MessageAdapter;
import com.calvaria.inbox.groupchat.GroupDetailsActivity;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.model.file.FileInfo;
import com.calvaria.model.message.Conversation;
import com.calvaria.model.message.Message;
import com.calvaria.model.message.MessageOwner;
import com.calvaria.model.message.MessageType;
import com.calvaria.model.message.Participant;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation: its messages, paged from the newest, and the bar that sends a text with the
 * picked files. It opens an existing conversation by id, or starts one with a member.
 */
public final class ConversationActivity extends ActivityInjectorBase {

    /**
     * Extras read by loadConversation: a parcelled conversation first, then a conversation id,
     * then the member to talk to.
     */
    private static final String EXTRA_CONVERSATION = "conversation";
    private static final String EXTRA_CONVERSATION_ID = "conversation_id";
    private static final String EXTRA_PROFILE_ID = "profile_id";
    /**
     * Ties the file chooser's result back to onActivityResult.
     */
    private static final int REQUEST_ATTACHMENT = 1001;

    /**
     * Filled from outside; onCreate and the callbacks use these without null checks.
     */
    public AnalyticsLogger analyticsModule;
    public AttachmentPicker attachmentManager;
    public PermissionsManager permissionsManager;
    public BasePreferencesManager preferences;
    public ToastFactory toastFactory;
    public ViewModelFactory viewModelFactory;

    private ConversationFragmentBinding binding;
    private ConversationViewModel viewModel;
    private MessageAdapter messageAdapter;
    private AttachmentsAdapter attachmentAdapter;

    /**
     * Opens an existing conversation. An id of 0 counts as no conversation and falls back to the
     * profile extra, which is absent here and so also reads 0.
     */
    public static Intent newIntent(Context context, long conversationId) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(EXTRA_CONVERSATION_ID, conversationId);
        return intent;
    }

    /**
     * With no conversation extra, the conversation id reads 0, so loadConversation takes the
     * member path with this profile id.
     */
    public static Intent newIntentWithProfile(Context context, long profileId) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(EXTRA_PROFILE_ID, profileId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conversation);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ConversationViewModel.class);

        // The adapter's callbacks work as follows: a failed message is resent, a file opens while
        // the loading flag shows, and a shared job opens its details screen.
        messageAdapter = new MessageAdapter(this, preferences,
                message -> {
                    resend(message);
                    return Unit.INSTANCE;
                },
                file -> {
                    attachmentManager.openModelFile(file, show -> {
                        binding.setLoading(show);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                },
                job -> {
                    startActivity(Navigator.INSTANCE.jobDetailsIntent(this, job.getJobId(), job.getTitle(), null));
                    return Unit.INSTANCE;
                });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The reversed layout puts position 0, the newest message, at the bottom, matching the
        // adapter's newest-first order.
        layoutManager.setReverseLayout(true);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(messageAdapter);
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The list is reversed: the oldest loaded message is the last position.
                if (layoutManager.findLastVisibleItemPosition() == messageAdapter.getItemCount() - 1) {
                    // This fires on every scroll event while the oldest row is visible.
                    viewModel.loadMoreMessages();
                }
            }
        });

        // Removing a file goes through the view model, whose attachments state then refills this
        // adapter.
        attachmentAdapter = new AttachmentsAdapter(file -> {
            viewModel.removeAttachment(file);
            return Unit.INSTANCE;
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(attachmentAdapter);

        binding.setCallbacks(new ConversationCallbacks() {
            @Override
            public void onSendClicked() {
                send();
            }

            @Override
            public void onBackClicked() {
                finish();
            }

            @Override
            public void onAttachClicked() {
                pickAttachment();
            }
        });
        // The three retry listeners of the binding: the messages list, the conversation and the
        // next page.
        binding.setBackClick(new SingleActionListener() {
            @Override
            public void onTap() {
                viewModel.loadMessages();
            }
        });
        binding.setSendClick(new SingleActionListener() {
            @Override
            public void onTap() {
                loadConversation();
            }
        });
        binding.setAttachClick(new SingleActionListener() {
            @Override
            public void onTap() {
                viewModel.loadMoreMessages();
            }
        });

        viewModel.getConversationState().observe(this, this::onConversation);
        viewModel.getMessagesState().observe(this, resource -> {
            binding.setMessagesResult(resource);
            // the first page, newest first, replaces what the list showed
            if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                messageAdapter.updateMessages(new ArrayList<>(resource.getData()));
            }
        });
        // Further pages arrive here and go to the adapter's addMessages, unlike the first page,
        // which replaces the list.
        viewModel.getMessagesList().observe(this, messages -> {
            if (messages != null) {
                messageAdapter.addMessages(new ArrayList<>(messages));
            }
        });
        viewModel.getLoadingState().observe(this, state -> binding.setListState(state));
        viewModel.getTotalCount().observe(this, total -> binding.setCount(total));
        viewModel.getAttachmentsState().observe(this, files -> {
            // A null state gives the adapter an empty list, while the binding gets the value as it
            // is.
            attachmentAdapter.setItems(files == null ? new ArrayList<>() : files);
            binding.setItems(files);
        });

        // Runs last, after the list, buttons and observers are in place.
        loadConversation();
    }

    private void loadConversation() {
        Conversation given = getIntent().getParcelableExtra(EXTRA_CONVERSATION);
        // A parcelled conversation takes priority over the id extra; an id of 0 means none was
        // given.
        long conversationId = given != null ? given.getConversationId() : getIntent().getLongExtra(EXTRA_CONVERSATION_ID, 0L);
        if (conversationId != 0L) {
            viewModel.fetchConversation(conversationId);
        } else {
            // Without a conversation id, the screen starts from the member's profile id, which is
            // 0 when that extra is missing too.
            viewModel.openConversation(getIntent().getLongExtra(EXTRA_PROFILE_ID, 0L));
        }
    }

    private void onConversation(Resource<Conversation> resource) {
        binding.setLoadResult(resource);
        // When the state carries no data, only the binding's load result changes.
        if (resource == null || resource.getData() == null) {
            return;
        }
        Conversation conversation = resource.getData();
        messageAdapter.setSummary(conversation);
        StringBuilder title = new StringBuilder();
        // Names are joined with commas, so participants A and B give the title "A, B".
        for (Participant participant : conversation.getParticipants()) {
            if (title.length() > 0) {
                title.append(", ");
            }
            title.append(participant.getName());
        }
        // the bar's title (the binding shows its own only while a file opens)
        setTitle(title.toString());
        // a group conversation's participants: a tap on its bar
        binding.toolbar.setOnClickListener(view -> {
            // Only conversations with more than two participants open the group details; with two,
            // the tap does nothing.
            if (conversation.getParticipants().size() > 2) {
                startActivity(GroupDetailsActivity.Companion.createIntent(this, conversation.getParticipants()));
            }
        });
        binding.setEnabled(true);
        // Messages are requested only after the conversation has data, and again each time its
        // state brings data.
        viewModel.loadMessages();
    }

    private void send() {
        // Surrounding spaces are trimmed, so a blank input counts as empty.
        String text = binding.messageInput.getText().toString().trim();
        ArrayList<FileInfo> files = viewModel.getAttachmentsState().getValue();
        // Nothing is sent unless there are words or at least one file.
        if (text.isEmpty() && (files == null || files.isEmpty())) {
            return;
        }
        Profile me = preferences.getDevicePreferences().getUser();
        // With no stored user, the owner has id 0 and no name or avatar.
        MessageOwner owner = new MessageOwner(me == null ? null : me.getAvatar(), me == null ? 0L : me.getId(),
                me == null ? null : me.getName(), ProfileType.member);
        // dated now, in the server's date form, until the sent message comes back
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US).format(new java.util.Date());
        Message message = new Message(0L, text, now, MessageType.simple.name(), owner,
                files == null ? new ArrayList<>() : new ArrayList<>(files), null, true, false, 64, null);
        // The input and files are cleared before the request, so a new message can be written
        // while this one is pending.
        binding.messageInput.setText("");
        viewModel.clearAttachments();
        // the list is newest first: the message being sent goes in front
        ArrayList<Message> shown = new ArrayList<>();
        shown.add(message);
        // A new list is built, so the adapter receives the message in front of the ones already
        // shown.
        shown.addAll(messageAdapter.getMessages());
        messageAdapter.updateMessages(shown);
        viewModel.sendMessage(message,
                sent -> {
                    messageAdapter.updateMessages(replace(message, sent));
                    return Unit.INSTANCE;
                },
                error -> {
                    // The failed message stays in place with its flag set, and is swapped for
                    // itself so that the adapter gets a new list to draw.
                    message.setSendingFailed(true);
                    messageAdapter.updateMessages(replace(message, message));
                    return Unit.INSTANCE;
                });
    }

    private void resend(Message message) {
        // The flag is cleared before the retry and set again if the retry fails; the row is
        // redrawn only when an answer comes.
        message.setSendingFailed(false);
        viewModel.sendMessage(message,
                sent -> {
                    messageAdapter.updateMessages(replace(message, sent));
                    return Unit.INSTANCE;
                },
                error -> {
                    message.setSendingFailed(true);
                    messageAdapter.updateMessages(replace(message, message));
                    return Unit.INSTANCE;
                });
    }

    /**
     * The shown messages with the one being sent replaced by its result.
     */
    private ArrayList<Message> replace(Message sending, Message result) {
        // The list is copied, so the adapter's own list is not changed in place.
        ArrayList<Message> messages = new ArrayList<>(messageAdapter.getMessages());
        // The lookup relies on Message equality; when the message is no longer shown, the list
        // comes back unchanged.
        int index = messages.indexOf(sending);
        if (index >= 0) {
            messages.set(index, result);
        }
        return messages;
    }

    @Override
    public String getScreenName() {
        return "ConversationActivity";
    }

    private void pickAttachment() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any file type can be picked, and the openable category limits the chooser to content
        // that can be opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.add_a_pdf_file)), REQUEST_ATTACHMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a file address reaches the view model; a cancelled
        // chooser does nothing.
        if (requestCode == REQUEST_ATTACHMENT && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                viewModel.openFile(uri);
            }
        }
    }
}
