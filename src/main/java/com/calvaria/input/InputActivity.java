/*
 * Runs the screen for writing a new post, which holds text with @-mentions, selected images, an
 * optional link preview and a visibility choice, and hands them all to InputViewModel.sendPost.
 * Images come from the camera, the gallery picker or share intents, and a tapped image goes
 * through UCrop. The selection lives in mediaAdapter, and its URI list is copied into the binding
 * with setMessages after each change. onCreate observes three LiveData streams from the view model
 * (sending, mention search and link state) and pushes each value into a binding variable.
 * Selection, crop source, link, visibility and share flag are written in onSaveInstanceState and
 * read back in onCreate.
 */
package com.calvaria.input;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ActivityInjectorBase;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.binding.ChatFragmentBinding;
import com.calvaria.lib_image_picker.ImagePicker;
import com.calvaria.model.link.Link;
import com.calvaria.model.mention.MentionsSearch;
import com.calvaria.model.news.ConnectionKind;
import com.calvaria.model.news.NewsVisibility;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.preferences.VariousPreferences;
import com.calvaria.ui.dialog.AddLinkDialogFragment;
import com.calvaria.utils.CropCache;
import com.calvaria.utils.ErrorReporter;
import com.calvaria.utils.FileUtils;
import com.calvaria.utils.custom.dialog.VisibilityDialog;
import com.calvaria.utils.mentions.MentionSuggestionsManager;
import com.calvaria.utils.mentions.MentionTextHelper;
import com.calvaria.utils.permissions.PermissionsManager;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.yalantis.ucrop.UCrop;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Most callbacks read state through the binding, which stays null until onCreate calls
 * setContentView; callbacks that null-check it do nothing before then, and those using
 * checkNotNull throw instead.
 */
public final class InputActivity extends ActivityInjectorBase {
    public static final InputActivity.Companion Companion = new InputActivity.Companion(null);

    /**
     * Must be set before the first getViewModel call, because getViewModelFactory throws
     * UninitializedPropertyAccessException while it is null.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Builds the view model on first access, with this activity as the ViewModelProviders owner,
     * so the same instance comes back after a configuration change; later calls reuse the cached
     * value.
     */
    private final Lazy<InputViewModel> viewModel$delegate = LazyKt.lazy(new Function0<InputViewModel>() {
        @Override
        public InputViewModel invoke() {
            return ViewModelProviders.of(InputActivity.this, InputActivity.this.getViewModelFactory())
                    .get(InputViewModel.class);
        }
    });
    /**
     * Like the other public fields here, this is read through a getter that throws
     * UninitializedPropertyAccessException while the field is still null.
     */
    public ImagePicker imagePicker;
    public BasePreferencesManager preferencesManager;
    public PermissionsManager permissionsManager;
    /**
     * True when the screen was opened from a share intent; PublishResultAction reads it on
     * publish, and it is saved under "share" so recreation keeps it.
     */
    private boolean shareMode;
    /**
     * Source URI of the image last handed to UCrop, so handleCropResult knows which entry to
     * replace; Uri.EMPTY while no crop has started, and saved under "crop_uri" so it survives
     * recreation while the cropper is open.
     */
    private Uri cropUri;
    private ChatFragmentBinding binding;
    /**
     * Owns the current image selection; the binding's messages variable only gets a copy of its
     * URI list, set after each change.
     */
    private final ImagesAdapter mediaAdapter;
    /**
     * Anonymous subclass that wires mention suggestions to this screen's binding and view model.
     */
    private final MentionSuggestionsManager mentionsHelper;
    public AnalyticsLogger analyticsModule;

    public InputActivity() {
        // The overrides tie the manager to this screen: suggestion visibility drives the binding's
        // loading flag, and suggestions are enabled only when the binding's muted value equals
        // Boolean.TRUE. A null binding or null muted disables them, and each token change starts a
        // view model search.
        this.mentionsHelper = new MentionSuggestionsManager(
                false,
                "@",
                4,
                5,
                " ." + System.getProperty("line.separator"),
                new MentionSelectedHandler()) {
            @Override
            public void setSuggestionsVisibility(boolean visibility) {
                ChatFragmentBinding current = InputActivity.this.getBinding();
                if (current != null) {
                    current.setLoading(visibility);
                }
            }

            @Override
            public boolean isSuggestionsEnabled() {
                ChatFragmentBinding current = InputActivity.this.getBinding();
                return current == null ? false : Intrinsics.areEqual(current.getMuted(), Boolean.TRUE);
            }

            @Override
            public void onTokenChanged(String searchString, QueryToken queryToken) {
                // The callback pairs the results with the token that started this search, so the
                // suggestions shown belong to that query.
                InputActivity.this.getViewModel().search(searchString, new Function1<ArrayList<MentionsSearch>, Unit>() {
                    @Override
                    public Unit invoke(ArrayList<MentionsSearch> it) {
                        showSuggestions(new SuggestionsResult(queryToken, it));
                        return Unit.INSTANCE;
                    }
                });
            }
        };

        // Tapping an image opens the cropper
        Function1<Uri, Unit> onImageClicked = new Function1<Uri, Unit>() {
            @Override
            public Unit invoke(Uri it) {
                ViewVisibility.ViewVisibilityStatus status = null;
                ChatFragmentBinding current = InputActivity.this.getBinding();
                if (current != null) {
                    ViewVisibility conversation = current.getConversation();
                    if (conversation != null) {
                        status = conversation.getStatus();
                    }
                }

                // Only an explicit SHOW status from the sending state blocks cropping; a missing
                // binding, state or status leaves status null and lets the tap through.
                if (status != ViewVisibility.ViewVisibilityStatus.SHOW) {
                    InputActivity.this.launchCrop(it);
                }
                return Unit.INSTANCE;
            }
        };
        // Removes the image from the selection
        Function1<Uri, Unit> onImageRemoved = new Function1<Uri, Unit>() {
            @Override
            public Unit invoke(Uri it) {
                ViewVisibility.ViewVisibilityStatus status = null;
                ChatFragmentBinding current = InputActivity.this.getBinding();
                if (current != null) {
                    ViewVisibility conversation = current.getConversation();
                    if (conversation != null) {
                        status = conversation.getStatus();
                    }
                }

                // Same guard as for taps: the image stays selected only while the status is SHOW.
                if (status != ViewVisibility.ViewVisibilityStatus.SHOW) {
                    // removeMediaUri takes the URI out of the adapter and republishes the remaining
                    // list.
                    InputActivity.this.removeMediaUri(it);
                }
                return Unit.INSTANCE;
            }
        };
        this.mediaAdapter = new ImagesAdapter(onImageClicked, onImageRemoved);

        // Uri.EMPTY instead of null marks that no crop is pending, and it can still be written to
        // the bundle as a Parcelable.
        this.cropUri = Uri.EMPTY;
    }

    public final InputViewModel getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    private final void showCameraChoice() {
        // launchCameraIntent runs inside the callback passed to requestCameraPermission, not
        // directly from the dialog button.
        getPermissionsManager().requestCameraPermission(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                InputActivity.this.launchCameraIntent();
                return Unit.INSTANCE;
            }
        });
    }

    private final void showGalleryChoice() {
        ChatFragmentBinding current = this.binding;
        // Does nothing when the binding or its coordinator view is missing; otherwise the gallery
        // opens from the storage permission callback.
        if (current != null && current.coordinator != null) {
            getPermissionsManager().requestStoragePermission(this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    InputActivity.this.getImagePicker().openGallery(InputActivity.this, 3);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    private final void launchCameraIntent() {
        // A null result from resolveActivity means no installed app handles image capture, and the
        // error path runs before startActivityForResult can throw ActivityNotFoundException.
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File photoTempFile;
            try {
                photoTempFile = FileUtils.INSTANCE.createImageFile(this);
            } catch (java.io.IOException e) {
                Log.e("InputActivity", "Can't take photo : " + e.getMessage());
                ErrorReporter.INSTANCE.showError(this);
                return;
            }
            // The path goes into user preferences instead of a field, so handleCameraResult can
            // still find the file if this activity is recreated while the camera app is in front.
            VariousPreferences prefs = this.getPreferencesManager().getUserPreferences();
            String absolutePath = photoTempFile.getAbsolutePath();
            prefs.setTempPhotoPath(absolutePath);

            // The camera app gets a FileProvider content URI for the temp file in the output extra
            // and writes the photo there; 1000 is the request code that onActivityResult matches.
            Uri uri = FileProvider.getUriForFile(this, "com.calvaria.fileprovider", photoTempFile);
            cameraIntent.putExtra("output", uri);
            this.startActivityForResult(cameraIntent, 1000);
        } else {
            Log.e("InputActivity", "Can't take photo : no intent");
            ErrorReporter.INSTANCE.showError(this);
        }
    }

    /**
     * Hides the suggestion list and resets the view model's input state; MentionSelectedHandler
     * calls it after inserting a mention.
     */
    public final void resetInput() {
        this.mentionsHelper.hideSuggestions();
        this.getViewModel().reset();
    }

    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger current = this.analyticsModule;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        }
        return current;
    }

    public final boolean isShareMode() {
        return this.shareMode;
    }

    public final void setShareMode(boolean shareMode) {
        this.shareMode = shareMode;
    }

    /**
     * Null until onCreate runs setContentView.
     */
    public final ChatFragmentBinding getBinding() {
        return this.binding;
    }

    public final ImagePicker getImagePicker() {
        ImagePicker current = this.imagePicker;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagePicker");
        }
        return current;
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory current = this.viewModelFactory;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }
        return current;
    }

    public final BasePreferencesManager getPreferencesManager() {
        BasePreferencesManager current = this.preferencesManager;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
        }
        return current;
    }

    public final PermissionsManager getPermissionsManager() {
        PermissionsManager current = this.permissionsManager;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionsManager");
        }
        return current;
    }

    @Override
    public String getScreenName() {
        return "InputActivity";
    }

    /**
     * Static accessor used by the anonymous MentionsInput in onCreate to read the selected URIs
     * when publishing.
     */
    public static final ImagesAdapter getMediaAdapter(InputActivity activity) {
        return activity.mediaAdapter;
    }

    /**
     * Records the source in cropUri before starting, then has UCrop write the result into the file
     * from CropCache, with colors from the app resources. The result returns through
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private final void launchCrop(Uri from) {
        this.cropUri = from;
        File cropFile = CropCache.instance.cropFile(this);
        Uri uri = Uri.fromFile(cropFile);
        UCrop crop = UCrop.of(from, uri);
        UCrop.Options options = new UCrop.Options();
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.primary_110));
        options.setToolbarColor(ContextCompat.getColor(this, R.color.primary_100));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.secondary_100));

        crop.withOptions(options).start(this);
    }

    /**
     * Requires the binding, because checkNotNull throws otherwise. An emptied selection is
     * published as null instead of an empty list: removing the only image sets messages to null.
     */
    private final void removeMediaUri(Uri uri) {
        this.mediaAdapter.removeImage(uri);
        ChatFragmentBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        ArrayList<Uri> uris = this.mediaAdapter.getUris();
        current.setMessages(uris.isEmpty() ? null : uris);
    }

    /**
     * On RESULT_OK this reads the path stored by launchCameraIntent and replaces the whole
     * selection with that one photo, so images chosen earlier are dropped.
     */
    private final void handleCameraResult(int resultCode) {
        // A cancelled capture leaves the current selection untouched.
        if (resultCode == RESULT_OK) {
            String path = this.getPreferencesManager().getUserPreferences().getTempPhotoPath();

            Uri uri = Uri.fromFile(new File(path));
            if (uri != null) {
                // Asks the media scanner to index the new photo file so it shows up in the device
                // gallery.
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));

                ArrayList<Uri> list = new ArrayList<Uri>();
                list.add(uri);

                this.mediaAdapter.setUris(list);
                ChatFragmentBinding current = this.getBinding();
                if (current != null) {
                    current.setMessages(list);
                }
            }
        }
    }

    /**
     * Replaces the entry equal to cropUri with the cropped output. A cancelled crop, missing data
     * or null output leaves the list unchanged.
     */
    private final void handleCropResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK
                && data != null) {
            Uri output = UCrop.getOutput(data);
            if (output != null) {
                this.mediaAdapter.replaceImage(this.cropUri, output);
                ChatFragmentBinding current = this.getBinding();
                if (current != null) {
                    ArrayList<Uri> uris = this.mediaAdapter.getUris();
                    current.setMessages(uris.isEmpty() ? null : uris);
                }
            }
        }
    }

    /**
     * Replaces the selection with the picker's images. The same new ArrayList object goes to both
     * the adapter and the binding.
     */
    private final void handlePickerResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK
                && data != null) {
            ArrayList<Uri> list = new ArrayList<>(this.getImagePicker().getImages(data));
            this.mediaAdapter.setUris(list);
            ChatFragmentBinding current = this.getBinding();
            if (current != null) {
                current.setMessages(list);
            }
        }
    }

    /**
     * A cancelled result carries no "news" extra for the caller.
     */
    private static final void cancelAndFinish(InputActivity activity, View view) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    /**
     * Ignores null states. Otherwise the state is stored as the binding's conversation, which the
     * image, link and removal callbacks read to refuse edits while its status is SHOW. Throws if
     * the binding is null.
     */
    private static final void applySendingState(InputActivity activity, ViewVisibility state) {
        if (state != null) {
            ChatFragmentBinding current = activity.getBinding();
            Intrinsics.checkNotNull(current);
            current.setConversation(state);
        }
    }

    /**
     * Passes the mention search resource, null included, straight into the binding's recipient
     * variable.
     */
    private static final void applyMentionSearchState(InputActivity activity, Resource resource) {
        ChatFragmentBinding current = activity.getBinding();
        if (current != null) {
            current.setRecipient(resource);
        }
    }

    /**
     * Copies the whole resource into sender, then updates the attached link by status. SUCCESS
     * with data sets the link, and SUCCESS with null data keeps the previous one. LOADING clears
     * the link, and ERROR clears it and shows the generic error. A null state or status only sets
     * sender.
     */
    private static final void handleLinkState(InputActivity activity, Resource state) {
        ChatFragmentBinding current = activity.getBinding();
        if (current != null) {
            current.setSender(state);
        }

        ResourceStatus status = state == null ? null : state.getStatus();
        if (status != null) {
            switch (status) {
                case SUCCESS:
                    Link link = (Link) state.getData();
                    if (link != null) {
                        current = activity.getBinding();
                        if (current != null) {
                            current.setAttachments(link);
                        }
                    }
                    break;
                case LOADING:
                    current = activity.getBinding();
                    if (current != null) {
                        current.setAttachments(null);
                    }
                    break;
                case ERROR:
                    current = activity.getBinding();
                    if (current != null) {
                        current.setAttachments(null);
                    }
                    ErrorReporter.INSTANCE.showError(activity);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                this.handleCropResult(resultCode, data);
                break;
            case 901:
                this.handlePickerResult(resultCode, data);
                break;
            case 1000:
                this.handleCameraResult(resultCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every later step and most callbacks read this.binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_input);
        Intrinsics.checkNotNull(binding);

        this.setSupportActionBar(binding.toolbar);
        // The toolbar's navigation button leaves without publishing, through cancelAndFinish.
        binding.toolbar.setNavigationOnClickListener(view -> cancelAndFinish(this, view));

        this.setTitle(this.getString(R.string.new_post));
        AnalyticsLogger.logScreenView$default(this.getAnalyticsModule(), "view_post_news", null, null, null, 14, null);

        ChatFragmentBinding inputBinding = this.binding;
        Intrinsics.checkNotNull(inputBinding);
        // Click handlers reach the layout through the binding's input variable.
        inputBinding.setInput(new MentionsInput() {

            @Override
            public void onPublishClicked() {
                ChatFragmentBinding current = InputActivity.this.getBinding();
                if (current != null) {
                    MentionsEditText input = current.messageInput;
                    if (input != null) {
                        InputActivity activity = InputActivity.this;
                        InputViewModel viewModel = activity.getViewModel();
                        // The text is serialized from the mention-aware field instead of being
                        // read as plain text, so inserted mentions keep their form.
                        String text = MentionTextHelper.INSTANCE.serializeMentions(input);
                        ChatFragmentBinding visibilityBinding = activity.getBinding();
                        // A null binding or unset profile falls back to ConnectionKind.network.
                        ConnectionKind visibility = visibilityBinding == null ? null : visibilityBinding.getProfile();
                        if (visibility == null) {
                            visibility = ConnectionKind.network;
                        }
                        ChatFragmentBinding linkBinding = activity.getBinding();
                        // The link comes from the binding's attachments (null when none), and
                        // PublishResultAction receives the created News.
                        viewModel.sendPost(text,
                                visibility,
                                linkBinding != null ? linkBinding.getAttachments() : null,
                                InputActivity.getMediaAdapter(activity).getUris(),
                                new PublishResultAction(activity));
                    }
                }
            }

            @Override
            public void onMentionTriggerClicked() {
                ChatFragmentBinding current = InputActivity.this.getBinding();
                if (current != null) {
                    MentionsEditText input = current.messageInput;
                    if (input != null) {
                        MentionTextHelper.INSTANCE.insertMentionTrigger(InputActivity.this, input);
                    }
                }
            }

            @Override
            public void onRemoveLinkClicked() {
                ViewVisibility.ViewVisibilityStatus status = null;
                ChatFragmentBinding current = InputActivity.this.getBinding();
                if (current != null) {
                    ViewVisibility conversation = current.getConversation();
                    if (conversation != null) {
                        status = conversation.getStatus();
                    }
                }

                // The link is cleared only while the sending status isn't SHOW, the same guard
                // used for images.
                if (status != ViewVisibility.ViewVisibilityStatus.SHOW) {
                    ChatFragmentBinding linkBinding = InputActivity.this.getBinding();
                    if (linkBinding != null) {
                        linkBinding.setAttachments(null);
                    }
                }
            }

            @Override
            public void onVisibilityClicked() {
                VisibilityDialog.Companion dialogCompanion = VisibilityDialog.Companion;
                ChatFragmentBinding current = InputActivity.this.getBinding();
                // The binding holds a ConnectionKind; the dialog works with NewsVisibility.
                NewsVisibility visibility = current != null && current.getProfile() == ConnectionKind.connection
                        ? NewsVisibility.connections : NewsVisibility.network;

                // The "visibility_dialog" tag lets onCreate find a dialog restored after
                // recreation and give it a new listener.
                dialogCompanion.newInstance(visibility, new VisibilityPickerListener(InputActivity.this))
                        .show(InputActivity.this.getSupportFragmentManager(), "visibility_dialog");
            }

            @Override
            public void onAddImagesClicked() {
                ViewVisibility.ViewVisibilityStatus status = null;
                ChatFragmentBinding current = InputActivity.this.getBinding();
                if (current != null) {
                    ViewVisibility conversation = current.getConversation();
                    if (conversation != null) {
                        status = conversation.getStatus();
                    }
                }

                if (status != ViewVisibility.ViewVisibilityStatus.SHOW) {
                    // The positive button takes a photo and the negative one opens the gallery;
                    // both pass through a permission request first.
                    AlertDialog.Builder builder = new AlertDialog.Builder(InputActivity.this)
                            .setMessage(InputActivity.this.getString(R.string.add_images));
                    String cameraLabel = InputActivity.this.getString(R.string.from_camera);
                    builder = builder.setPositiveButton(cameraLabel,
                            (di, which) -> InputActivity.this.showCameraChoice());
                    String galleryLabel = InputActivity.this.getString(R.string.from_gallery);
                    AlertDialog dialog = builder.setNegativeButton(galleryLabel,
                            (di, which) -> InputActivity.this.showGalleryChoice()).create();
                    // Both buttons get their color in the show listener, after the dialog has
                    // built its buttons, instead of right after create.
                    dialog.setOnShowListener(di -> {
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(InputActivity.this, R.color.primary_100));
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(InputActivity.this, R.color.primary_100));
                    });
                    dialog.show();
                }
            }

            @Override
            public void onAddLinkClicked() {
                ViewVisibility.ViewVisibilityStatus status = null;
                ChatFragmentBinding current = InputActivity.this.getBinding();
                if (current != null) {
                    ViewVisibility conversation = current.getConversation();
                    if (conversation != null) {
                        status = conversation.getStatus();
                    }
                }

                if (status != ViewVisibility.ViewVisibilityStatus.SHOW) {
                    // The dialog hands the entered text to LinkSubmitAction, and the preview then
                    // arrives through the link state observer.
                    AddLinkDialogFragment.Companion.newInstance(new LinkSubmitAction(InputActivity.this))
                            .show(InputActivity.this.getSupportFragmentManager(), "add_ink_dialog");
                }
            }
        });

        // Observers are registered only after the binding exists, because applySendingState uses
        // checkNotNull on it.
        this.getViewModel().getSendingState().observe(this, state -> applySendingState(this, state));

        inputBinding = this.binding;
        Intrinsics.checkNotNull(inputBinding);
        MentionsEditText input = inputBinding.messageInput;
        MentionTextHelper mentionTextHelper = MentionTextHelper.INSTANCE;
        ChatFragmentBinding watcherBinding = this.binding;
        Intrinsics.checkNotNull(watcherBinding);
        MentionsEditText watchedInput = watcherBinding.messageInput;
        // The watcher feeds text changes to the mention manager and the view model. Its Boolean
        // callback sets the binding's pinned variable, and that callback throws if the binding is
        // null.
        input.addTextChangedListener(mentionTextHelper.createTextWatcher(watchedInput, this.mentionsHelper, this.getViewModel(), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean visibility) {
                ChatFragmentBinding current = InputActivity.this.getBinding();
                Intrinsics.checkNotNull(current);
                current.setPinned(visibility);
                return Unit.INSTANCE;
            }
        }));

        ChatFragmentBinding pinnedBinding = this.binding;
        Intrinsics.checkNotNull(pinnedBinding);
        // Both flags start false, so pinned and loading views stay off until the watcher or the
        // suggestion manager changes them.
        Boolean hidden = Boolean.FALSE;
        pinnedBinding.setPinned(hidden);
        ChatFragmentBinding loadingBinding = this.binding;
        Intrinsics.checkNotNull(loadingBinding);
        loadingBinding.setLoading(hidden);

        this.getViewModel().getMentionSearchState().observe(this, resource -> applyMentionSearchState(this, resource));

        MentionSuggestionsManager suggestionsManager = this.mentionsHelper;
        ChatFragmentBinding mentionsBinding = this.binding;
        Intrinsics.checkNotNull(mentionsBinding);
        MentionsEditText mentionsInput = mentionsBinding.messageInput;
        mentionsBinding = this.binding;
        Intrinsics.checkNotNull(mentionsBinding);
        RecyclerView mentionsRv = mentionsBinding.mentionRecycler;
        // Gives the manager the input field to watch and the RecyclerView that shows suggestions.
        suggestionsManager.attach(mentionsInput, mentionsRv);

        ChatFragmentBinding recyclerBinding = this.binding;
        Intrinsics.checkNotNull(recyclerBinding);
        // Selected images scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recyclerBinding.messageRecycler.setLayoutManager(layoutManager);
        ChatFragmentBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        current.messageRecycler.setAdapter(this.mediaAdapter);

        this.getViewModel().getLinkState().observe(this, state -> handleLinkState(this, state));

        current = this.binding;
        Intrinsics.checkNotNull(current);
        // Default visibility; a saved "visibility" value below can override it.
        current.setProfile(ConnectionKind.network);

        // Share intents are read only on a fresh start. On recreation the saved bundle already
        // holds what was imported, so nothing is added twice.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("uris")) {
                // A present key with a null list restores an empty selection.
                ArrayList<Uri> savedUris = savedInstanceState.getParcelableArrayList("uris");
                this.mediaAdapter.setUris(savedUris == null ? new ArrayList<Uri>() : savedUris);
            }

            Log.d("InputActivity", "saved instance state : " + savedInstanceState);

            if (savedInstanceState.containsKey("crop_uri")) {
                Uri savedCropUri = savedInstanceState.getParcelable("crop_uri");
                if (savedCropUri == null) {
                    savedCropUri = Uri.EMPTY;
                }
                this.cropUri = savedCropUri;
            }

            if (savedInstanceState.containsKey("link")) {
                current = this.getBinding();
                if (current != null) {
                    current.setAttachments((Link) savedInstanceState.getParcelable("link"));
                }
            }

            if (savedInstanceState.containsKey("visibility")) {
                current = this.getBinding();
                if (current != null) {
                    ConnectionKind visibility;
                    try {
                        String savedVisibility = savedInstanceState.getString("visibility");
                        // A missing or unknown name makes valueOf throw IllegalArgumentException,
                        // which is caught here, so the visibility falls back to network.
                        visibility = ConnectionKind.valueOf(savedVisibility == null ? "" : savedVisibility);
                    } catch (Exception e) {
                        visibility = ConnectionKind.network;
                    }

                    current.setProfile(visibility);
                }
            }

            if (savedInstanceState.containsKey("share")) {
                this.setShareMode(savedInstanceState.getBoolean("share"));
            }
        } else if (Intrinsics.areEqual("android.intent.action.SEND", getIntent().getAction())
                && getIntent().getType() != null) {
            // Plain text that URLUtil accepts as a URL goes to handleLink for a preview. Any other
            // text is appended after the field's existing text.
            if (Intrinsics.areEqual("text/plain", getIntent().getType())) {
                this.shareMode = true;
                String sharedText = getIntent().getStringExtra("android.intent.extra.TEXT");
                if (sharedText != null) {
                    if (URLUtil.isValidUrl(sharedText)) {
                        this.getViewModel().handleLink(sharedText);
                    } else {
                        current = this.getBinding();
                        if (current != null) {
                            MentionsEditText textInput = current.messageInput;
                            if (textInput != null) {
                                SpannableStringBuilder mentionsText = textInput.getMentionsText();
                                if (mentionsText != null) {
                                    mentionsText.append(sharedText);
                                }
                            }
                        }
                    }
                }
            } else {
                String type = getIntent().getType();
                if (type != null && type.startsWith("image/")) {
                    this.shareMode = true;
                    Uri streamUri = getIntent().getParcelableExtra("android.intent.extra.STREAM");
                    if (isSharedContentUri(streamUri)) {
                        ArrayList<Uri> list = new ArrayList<>();
                        list.add(streamUri);
                        this.mediaAdapter.setUris(list);
                        current = this.getBinding();
                        if (current != null) {
                            current.setMessages(this.mediaAdapter.getUris());
                        }
                    }
                }
            }
        } else if (Intrinsics.areEqual("android.intent.action.SEND_MULTIPLE", getIntent().getAction())
                && getIntent().getType() != null) {
            String type = getIntent().getType();
            if (type != null && type.startsWith("image/")) {
                this.shareMode = true;
                ArrayList<Uri> streamUris = getIntent().getParcelableArrayListExtra("android.intent.extra.STREAM");
                if (streamUris != null) {
                    ArrayList<Uri> contentUris = new ArrayList<>();
                    for (Uri streamUri : streamUris) {
                        if (isSharedContentUri(streamUri)) {
                            contentUris.add(streamUri);
                        }
                    }
                    // only the first three shared images are kept
                    List<Uri> firstUris = CollectionsKt.take(contentUris, 3);
                    if (firstUris != null) {
                        this.mediaAdapter.setUris(new ArrayList<>(firstUris));
                        current = this.getBinding();
                        if (current != null) {
                            current.setMessages(this.mediaAdapter.getUris());
                        }
                    }
                }
            }
        }

        // A visibility dialog restored with this screen (a rotation) has lost its listener: give it again.
        Fragment visibilityDialog = getSupportFragmentManager().findFragmentByTag("visibility_dialog");
        if (visibilityDialog instanceof VisibilityDialog) {
            ((VisibilityDialog) visibilityDialog).setListener(new VisibilityPickerListener(this));
        }
    }

    /**
     * Accepts only non-null content URIs (scheme compared case-insensitively) whose authority is
     * not this app's own "com.calvaria.fileprovider". file URIs and other schemes are dropped.
     */
    private static boolean isSharedContentUri(Uri uri) {
        return uri != null
                && "content".equalsIgnoreCase(uri.getScheme())
                && !"com.calvaria.fileprovider".equals(uri.getAuthority());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys written here are the ones onCreate reads back. Link and visibility are left out
        // when unset, so a restore keeps the defaults of no link and network.
        super.onSaveInstanceState(outState);
        outState.putParcelable("crop_uri", this.cropUri);
        outState.putParcelableArrayList("uris", this.mediaAdapter.getUris());
        ChatFragmentBinding current = this.binding;
        if (current != null) {
            Link link = current.getAttachments();
            if (link != null) {
                outState.putParcelable("link", link);
            }
        }

        current = this.binding;
        if (current != null) {
            ConnectionKind visibility = current.getProfile();
            if (visibility != null) {
                outState.putString("visibility", visibility.name());
            }
        }

        outState.putBoolean("share", this.shareMode);
    }

    /**
     * Runs when a suggestion is chosen. It inserts the mention into the field, hides suggestions
     * and resets the view model through resetInput, then returns focus to the field so typing can
     * go on.
     */
    private final class MentionSelectedHandler implements Function1<MentionsSearch, Unit> {

        public final void handle(MentionsSearch it) {
            ChatFragmentBinding current = InputActivity.this.getBinding();
            if (current != null) {
                MentionsEditText input = current.messageInput;
                if (input != null) {
                    input.insertMention(it);
                }
            }

            InputActivity.this.resetInput();
            current = InputActivity.this.getBinding();
            if (current != null) {
                EditText focusInput = current.messageInput;
                if (focusInput != null) {
                    focusInput.requestFocus();
                }
            }
        }

        @Override
        public Unit invoke(MentionsSearch it) {
            handle(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds no state; both constructors create an empty instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
