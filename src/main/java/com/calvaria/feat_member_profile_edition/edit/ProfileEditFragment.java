/*
 * Lets the user edit the member's attachment list and reports whether it differs from the saved
 * profile. A pick opens the attachment manager's document picker. Its result stores the picked
 * title, sets awaitingPick and asks the shared view model to load the file, and the
 * attachment-file observer then appends a new Attachment. Adding and removing both end in
 * onAttachmentsChanged, which redraws the list and passes isEditMode to the unsaved-changes
 * callback. The working list and the pending flag survive recreation.
 */
package com.calvaria.feat_member_profile_edition.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile_edition.BaseEditFragment;
import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel;
import com.calvaria.feat_member_profile_edition.StringIds;
import com.calvaria.feat_member_profile_edition.binding.MemberProfileListBinding;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl;
import com.calvaria.lib_attachment_manager.model.AttachmentFromFiles;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.LoadingStatus;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Edits the member's attachments: picked documents are loaded into the list, any of them can be
 * removed, and saving sends the whole list.
 */
public final class ProfileEditFragment extends BaseEditFragment {

    private static final String PROFILE_ARGUMENT = "profile";

    private static final String ATTACHMENTS = "attachments";

    private static final String AWAITING_PICK = "awaiting_pick";

    /**
     * Request code that onActivityResult matches to recognise the attachment picker's result.
     */
    private static final int REQUEST_PICK_ATTACHMENT = 1002;

    private MemberProfileListBinding binding;

    private ProfileEditionViewModel viewModel;

    private AttachmentAdapter adapter;

    /**
     * The working copy the user edits; the profile in the arguments stays the baseline that
     * isEditMode compares against.
     */
    private ArrayList<Attachment> attachments;

    /**
     * Title reported by the picker for the new attachment; when empty, the file name is used
     * instead.
     */
    private String pickedTitle = "";

    /**
     * True from a successful pick until its file is appended. LiveData hands its last value to
     * each new observer, so without this flag an already-added file would be appended again after
     * the view is recreated.
     */
    private boolean awaitingPick;

    public static ProfileEditFragment newInstance(MemberDetails profile) {
        ProfileEditFragment fragment = new ProfileEditFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PROFILE_ARGUMENT, profile);
        fragment.setArguments(bundle);
        return fragment;
    }

    private MemberDetails getProfile() {
        MemberDetails profile = requireArguments().getParcelable(PROFILE_ARGUMENT);
        return profile != null ? profile : new MemberDetails();
    }

    @Override
    public void injectDependencies() {
        ProfileEditComponentImpl.builder()
                .setContext(requireContext())
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build()
                .injectProfileEdit(this);
    }

    @Override
    public boolean isEditMode() {
        // Before the view is created the list is null, which counts as no change. After that, any
        // difference from the profile's list, such as one removed item, counts as an edit.
        return attachments != null && !attachments.equals(getProfile().getAttachments());
    }

    @Override
    public void bindViewModel(Function1<? super MemberDetails, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        // An empty list goes through its own clear call instead of being saved as an empty list.
        if (attachments.isEmpty()) {
            viewModel.clearAttachments(success, failure);
        } else {
            viewModel.saveAttachments(attachments, success, failure);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.edit_attachments_fragment, container, false);
        // Scoped to the activity, so all edit fragments in it share one view model.
        viewModel = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(ProfileEditionViewModel.class);

        attachments = savedInstanceState != null ? savedInstanceState.getParcelableArrayList(ATTACHMENTS) : null;
        // A saved list takes precedence over the profile's, so edits survive rotation.
        if (attachments == null) {
            // A new ArrayList, so adding and removing never change the profile's own list.
            attachments = new ArrayList<>(getProfile().getAttachments());
        }
        if (savedInstanceState != null) {
            awaitingPick = savedInstanceState.getBoolean(AWAITING_PICK);
        }
        // The first callback removes the tapped attachment; the second opens the picker, the same
        // as the layout's own listener below.
        adapter = new AttachmentAdapter(getAttachmentManager(), attachment -> {
            attachments.remove(attachment);
            onAttachmentsChanged();
            return Unit.INSTANCE;
        }, () -> {
            pickAttachment();
            return Unit.INSTANCE;
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.setItems(getProfile());
        binding.setListener(this::pickAttachment);
        adapter.setAttachments(attachments);

        viewModel.getAttachmentFile().observe(getViewLifecycleOwner(), resource -> {
            adapter.setLoadingResource(resource);
            // Every resource updates the adapter's loading state, but a file is appended only
            // while a pick is pending and loading succeeded with data.
            if (awaitingPick && resource != null && resource.getStatus() == LoadingStatus.SUCCESS && resource.getData() != null) {
                awaitingPick = false;
                File file = resource.getData();
                String name = file.getName();
                // The type is the text after the last dot: "cv.final.pdf" gives "pdf", and a name
                // with no dot gives "".
                int dot = name.lastIndexOf('.');
                attachments.add(new Attachment(0L, file.getAbsolutePath(),
                        pickedTitle.isEmpty() ? name : pickedTitle, dot > -1 ? name.substring(dot + 1) : ""));
                onAttachmentsChanged();
            }
        });
        return binding.getRoot();
    }

    private void pickAttachment() {
        getAttachmentManager().attachDocument(this, REQUEST_PICK_ATTACHMENT, getString(StringIds.upload_file, ""));
    }

    private void onAttachmentsChanged() {
        adapter.setAttachments(attachments);
        getUnsavedChanges().invoke(isEditMode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves the list and the pending flag unchanged.
        if (requestCode == REQUEST_PICK_ATTACHMENT && resultCode == Activity.RESULT_OK && data != null) {
            AttachmentFromFiles attachment = getAttachmentManager().getAttachmentFromIntent(requireContext(), data);
            pickedTitle = attachment.getTitle() != null ? attachment.getTitle() : "";
            awaitingPick = true;
            // The file arrives later, through the attachment-file observer set up in onCreateView.
            viewModel.loadAttachment(requireContext(), attachment.getUri());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is null only if the view was never created; the pending flag is saved either
        // way.
        if (attachments != null) {
            outState.putParcelableArrayList(ATTACHMENTS, attachments);
        }
        outState.putBoolean(AWAITING_PICK, awaitingPick);
    }
}
