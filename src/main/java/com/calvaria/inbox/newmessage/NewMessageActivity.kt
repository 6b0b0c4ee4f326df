/*
 * Composes a first message to members picked as mentions in the input, with optional files and the
 * job the screen was opened with. Each query token that the mentions helper reports is searched
 * through the view model, and the matches are shown. Picking a match inserts it and hides the
 * suggestions. The recipient count goes to the binding after each mention change. Sending needs a
 * recipient and either text or a file; on success it opens the new conversation and closes this
 * screen.
 */
package com.calvaria.inbox.newmessage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvaria.R
import com.calvaria.base.ActivityInjectorBase
import com.calvaria.base.ViewModelFactory
import com.calvaria.binding.ConversationBinding
import com.calvaria.inbox.conversation.ConversationActivity
import com.calvaria.attachments.AttachmentsAdapter
import com.calvaria.model.job.JobPreview
import com.calvaria.model.mention.MentionsSearch
import com.calvaria.utils.mentions.MentionSuggestionsManager
import com.calvaria.utils.permissions.PermissionsManager
import com.calvaria.utils.toast.ToastFactory
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.ui.MentionsEditText

/**
 * Writes a first message: the recipients are picked as mentions, then the text, the files and, when
 * the screen was opened from a job, that job. A sent message opens its conversation.
 */
class NewMessageActivity : ActivityInjectorBase() {

    /**
     * Filled from outside; the view model is built lazily, so the factory is read only on first
     * use.
     */
    lateinit var permissionsManager: PermissionsManager
    lateinit var toaster: ToastFactory
    lateinit var viewModelFactory: ViewModelFactory

    var binding: ConversationBinding? = null
        private set

    val viewModel: NewMessageViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(NewMessageViewModel::class.java)
    }

    /**
     * Whether the recipient suggestions are shown.
     */
    private var suggestionsShown = false

    private val attachmentAdapter by lazy {
        AttachmentsAdapter { file ->
            viewModel.removeFile(file)
        }
    }

    /**
     * The helper calls back here: the picked member is inserted as a mention, focus returns to the
     * input and the suggestions close.
     */
    private val mentionsHelper = object : MentionSuggestionsManager(
        onMentionSelected = { mention: MentionsSearch ->
            binding?.mentionsInput?.insertMention(mention)
            binding?.mentionsInput?.requestFocus()
            dismissSuggestions()
        }
    ) {
        override fun setSuggestionsVisibility(visible: Boolean) {
            suggestionsShown = visible
            // Whether suggestions are shown also sets the binding's enabled flag, and
            // isSuggestionsEnabled reads the same value back.
            binding?.setEnabled(visible)
        }

        override fun isSuggestionsEnabled(): Boolean = suggestionsShown

        override fun onTokenChanged(queryString: String, queryToken: QueryToken) {
            // The matches are wrapped together with the token they answer.
            viewModel.searchMentions(queryString) { suggestions ->
                showSuggestions(SuggestionsResult(queryToken, suggestions))
            }
        }
    }

    private fun dismissSuggestions() {
        mentionsHelper.hideSuggestions()
    }

    /**
     * The job the message shares, when the screen was opened from one.
     */
    private val job: JobPreview?
        get() = intent.getParcelableExtra(EXTRA_JOB)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ConversationBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_message)
        this.binding = binding
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { cancel() }
        // The binding's title is the message text (two-way bound to the input); the screen's own
        // title goes to the toolbar.
        title = getString(R.string.new_message)
        // Starts disabled; apart from this line, only setSuggestionsVisibility changes the flag.
        binding.setEnabled(false)
        binding.setMember(job)

        // The binding shows listView while there are files and recyclerView once a recipient
        // search has succeeded.
        binding.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.listView.adapter = attachmentAdapter
        // The helper gets the input to watch and the list to show suggestions in.
        mentionsHelper.attach(binding.mentionsInput, binding.recyclerView)
        // Each new mention search result from the view model goes to the binding's model.
        viewModel.mentions.observe(this) { binding.setModel(it) }

        binding.setRecipient(object : NewMessageCallbacks {
            override fun onCancelClick() {
                cancel()
            }

            override fun onAttachClick() {
                val pick = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                }
                // Any openable file type can be picked; the result comes back under
                // REQUEST_ATTACHMENT.
                startActivityForResult(Intent.createChooser(pick, getString(R.string.add_a_pdf_file)), REQUEST_ATTACHMENT)
            }

            override fun onSendClick() {
                send()
            }
        })

        // A null list gives the adapter an empty one, while the binding gets the value as it is.
        viewModel.files.observe(this) { files ->
            attachmentAdapter.setItems(files ?: arrayListOf())
            binding.setItems(files)
        }
        // The binding's count is the number of recipients: with them and words, Attach turns on.
        binding.mentionsInput.addMentionWatcher(object : MentionsEditText.MentionWatcher {
            override fun onMentionAdded(mention: Mentionable, text: String, start: Int, end: Int) = countRecipients()
            override fun onMentionDeleted(mention: Mentionable, text: String, start: Int, end: Int) = countRecipients()
            override fun onMentionPartiallyDeleted(mention: Mentionable, text: String, start: Int, end: Int) = countRecipients()
        })
    }

    private fun countRecipients() {
        // A null binding or missing spans give a null count.
        binding?.setCount(binding?.mentionsInput?.mentionsText?.mentionSpans?.size)
    }

    private fun send() {
        val current = binding ?: return
        // Spans whose mention is not a MentionsSearch are dropped rather than failing the send.
        val recipients = current.mentionsInput.mentionsText.mentionSpans
            .mapNotNull { it.mention as? MentionsSearch }
        val text = current.messageInput.text.toString().trim()
        // A send needs at least one recipient and either trimmed text or a file; otherwise nothing
        // happens.
        if (recipients.isEmpty() || (text.isEmpty() && viewModel.files.value.isNullOrEmpty())) {
            return
        }
        // Without a job the id sent is 0, and the files are the view model's current list or an
        // empty one.
        viewModel.sendMessage(
            recipients,
            text,
            job?.jobId ?: 0L,
            viewModel.files.value ?: arrayListOf(),
            { conversation ->
                setResult(Activity.RESULT_OK)
                // The new conversation opens by id, and this screen finishes with RESULT_OK, so
                // back does not return to the composer.
                startActivity(ConversationActivity.newIntent(this, conversation.conversationId))
                finish()
            },
            { toaster.createToastFromResource(R.string.too_many_messages).show() }
        )
    }

    private fun cancel() {
        // Both the toolbar's navigation and the cancel callback end here, reporting
        // RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // data is null when the chooser returns nothing, so the address is read with a null-safe
        // call first.
        val uri = data?.data
        if (requestCode == REQUEST_ATTACHMENT && resultCode == Activity.RESULT_OK && uri != null) {
            viewModel.loadFile(uri)
        }
    }

    override fun getScreenName(): String {
        return "NewMessageActivity"
    }

    companion object {
        private const val EXTRA_JOB = "job_details"
        private const val REQUEST_ATTACHMENT = 1001

        /**
         * Opens the composer without a job; the overload below attaches a job for the message to
         * share.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, NewMessageActivity::class.java)

        @JvmStatic
        fun newIntent(context: Context, job: JobPreview): Intent =
            Intent(context, NewMessageActivity::class.java).putExtra(EXTRA_JOB, job)
    }
}
