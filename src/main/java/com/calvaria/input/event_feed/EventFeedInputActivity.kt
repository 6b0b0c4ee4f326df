/*
 * Lets the user write a post for an event's feed. onCreate binds the layout and gives it a
 * callbacks object: its actions open the gallery or the add-link dialog, or submit. The view
 * model's link and submit states are observed and pushed into the binding. Gallery picks return
 * through onActivityResult and collect in pictures. submit sends those pictures together with the
 * trimmed text and the parsed link. A successful send returns the News under the news extra with
 * RESULT_OK, and closing returns RESULT_CANCELED.
 */
package com.calvaria.input.event_feed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.calvaria.R
import com.calvaria.base.ActivityInjectorBase
import com.calvaria.base.ViewModelFactory
import com.calvaria.binding.EventFeedBinding
import com.calvaria.lib_image_picker.ImagePicker
import com.calvaria.model.attendee.Event
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.ui.dialog.AddLinkDialogFragment
import com.calvaria.utils.permissions.PermissionsManager

/**
 * Writes a post on an event's feed: a text, pictures from the gallery or a link. A published
 * post is returned to the event's feed.
 */
class EventFeedInputActivity : ActivityInjectorBase() {

    /**
     * None of these lateinit fields is assigned in this class. Each must be set before onCreate
     * first uses it, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var imagePicker: ImagePicker
    lateinit var permissionsManager: PermissionsManager
    lateinit var preferencesManager: BasePreferencesManager
    lateinit var viewModelFactory: ViewModelFactory

    var binding: EventFeedBinding? = null
        private set

    /**
     * Pictures picked over several gallery visits accumulate here. submit sends this same list.
     */
    private val pictures = arrayListOf<Uri>()

    /**
     * Built on first access through viewModelFactory, so the factory must be set by then.
     */
    val viewModel: EventFeedInputViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(EventFeedInputViewModel::class.java)
    }

    /**
     * Read from the intent on each access; it is null when the extra is absent.
     */
    private val event: Event?
        get() = intent.getParcelableExtra(EXTRA_EVENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: EventFeedBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_feed_input)
        this.binding = binding
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { close() }
        title = getString(R.string.new_post)

        binding.setFeedItem(object : EventFeedInputCallbacks {
            override fun onSubmit() {
                submit()
            }

            override fun onAddPicture() {
                imagePicker.openGallery(this@EventFeedInputActivity, MAX_PICTURES)
            }

            override fun onAddLink() {
                AddLinkDialogFragment.newInstance { link -> viewModel.parseLink(link) }
                    .show(supportFragmentManager, "add_link_dialog")
            }

            // Opens the same add-link dialog as onAddLink and passes its result to parseLink.
            override fun onAddLocation() {
                AddLinkDialogFragment.newInstance { link -> viewModel.parseLink(link) }
                    .show(supportFragmentManager, "add_link_dialog")
            }

            override fun onClose() {
                close()
            }
        })
        binding.setAllowComments(true)
        binding.setAttachments(pictures)

        // Each link state also sets the author to the state's data, which can be null.
        viewModel.linkState.observe(this) { resource ->
            binding.setSourceEvent(resource)
            binding.setAuthor(resource?.data)
        }
        viewModel.submitState.observe(this) { state -> binding.setEventStatus(state) }
    }

    private fun submit() {
        // Returns early if onCreate has not yet set the binding.
        val current = binding ?: return
        val text = current.messageInput.text.toString().trim()
        val link = viewModel.linkState.value?.data
        // An empty post is not sent. For example, text of only spaces, with no parsed link and no
        // pictures, returns here.
        if (text.isEmpty() && link == null && pictures.isEmpty()) {
            return
        }
        // With no event extra, the id sent is 0.
        viewModel.sendPost(event?.id ?: 0L, text, link, pictures) { news ->
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_NEWS, news))
            finish()
        }
    }

    private fun close() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any RESULT_OK result that carries data is read as
        // gallery images.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val picked = imagePicker.getImages(data)
            if (picked.isNotEmpty()) {
                pictures.addAll(picked)
                // The binding receives a fresh copy of the list on each addition.
                binding?.setAttachments(ArrayList(pictures))
            }
        }
    }

    override fun getScreenName(): String {
        return "EventFeedInputActivity"
    }

    companion object {
        private const val EXTRA_EVENT = "event"
        private const val EXTRA_NEWS = "news"
        /**
         * This cap is passed as is on each gallery open; pictures already picked are not
         * subtracted from it.
         */
        private const val MAX_PICTURES = 10
    }
}
