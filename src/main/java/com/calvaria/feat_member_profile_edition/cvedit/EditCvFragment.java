/*
 * Hosts a screen where a member picks a CV document, uploads it and may have it parsed into their
 * profile. Picking sends the document's URI to the shared view model, whose attachment-file
 * LiveData feeds back into onCvLoaded; that stores the resulting File in cvFile and marks unsaved
 * changes. On save, bindViewModel chooses one of four paths: upload without parsing, upload then
 * parse, ask the user first, or delete all CVs. Parsing results or errors come back through
 * callbacks that open dialogs, and closing the differences dialog leaves the screen with the
 * parsed profile. cvFile and the bound attachment outlive recreation through the saved-instance
 * bundle.
 */
package com.calvaria.feat_member_profile_edition.cvedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel;
import com.calvaria.feat_member_profile_edition.BaseEditFragment;
import com.calvaria.feat_member_profile_edition.StringIds;
import com.calvaria.feat_member_profile_edition.binding.AbstractSkillsEditorBinding;
import com.calvaria.feat_member_profile_edition.dialogs.CancelableDialogFragment;
import com.calvaria.feat_member_profile_edition.dialogs.ConfirmationFragment;
import com.calvaria.feat_member_profile_edition.dialogs.CvParsingDialogFragment;
import com.calvaria.feat_member_profile_edition.dialogs.LoadingDialogFragment;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponent;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_attachment_manager.model.AttachmentFromFiles;
import com.calvaria.model.cvparsing.CvParsingDifferences;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.LoadingResource;
import com.calvaria.model.state2.LoadingStatus;
import com.calvaria.model.state2.ViewVisibility;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.io.File;

public final class EditCvFragment extends BaseEditFragment {

    /**
     * Creates fragments whose arguments carry the profile under "member_profile", the key the
     * memberProfile lazy reads back.
     */
    public static final EditCvFragmentFactory factory = new EditCvFragmentFactory(null);

    public File getCvFile() {
        return this.cvFile;
    }

    public void setCvFile(File file) {
        this.cvFile = file;
    }
    /**
     * Assigned in onCreateView; the static helpers throw an uninitialized-property exception if
     * they run while it is still null.
     */
    private AbstractSkillsEditorBinding binding;
    /**
     * Set only by onCvLoaded on a SUCCESS resource and cleared by clearCv; bindViewModel uploads
     * only while it is non-null, and onSaveInstanceState persists its absolute path.
     */
    private File cvFile;
    /**
     * All three lazies are built in the instance initializer and resolved on first access, so
     * nothing touches the activity or arguments at construction time.
     */
    private final Lazy<ProfileEditionViewModel> viewModel;
    private final Lazy<LoadingDialogFragment> parsingDialog;
    private final Lazy<MemberDetails> memberProfile;

    @Override
    public void injectDependencies() {
        ProfileEditComponent component = ProfileEditComponentImpl.builder()
                .setContext(requireContext())
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build();
        component.injectCv(this);
    }

    @Override
    public final boolean isEditMode() {
        return false;
    }

    private final LoadingDialogFragment getParsingDialog() {
        return this.parsingDialog.getValue();
    }

    private final MemberDetails getMemberProfileValue() {
        return this.memberProfile.getValue();
    }

    private final ProfileEditionViewModel getViewModelValue() {
        return this.viewModel.getValue();
    }

    /**
     * Confirming calls parseCv again with the same three arguments, so the user can retry any
     * number of times. Cancelling leaves the screen with the saved profile only when the CV was
     * saved before parsing; otherwise the dialog simply closes and the user stays here.
     */
    private final void showParsingErrorDialog(long cvId, boolean shouldSaveCvBeforeParsing, MemberDetails profileToSaveIfAction) {
        CancelableDialogFragment fragment = CancelableDialogFragment.Companion.newInstance(new CancelableDialogFragment.ActionListener() {
            @Override
            public void onConfirm() {
                parseCv(cvId, shouldSaveCvBeforeParsing, profileToSaveIfAction);
            }

            @Override
            public void cancel() {
                if (shouldSaveCvBeforeParsing) {
                    EditCvFragment.this.getExitScreen().invoke(profileToSaveIfAction);
                }
            }
        });
        fragment.show(requireFragmentManager(), "cv_parsing_error_dialog");
    }

    /**
     * Observer for the view model's attachment-file LiveData. A null value, which clearCv posts,
     * is ignored. Every non-null resource is bound so the layout can show its status; SUCCESS also
     * flags unsaved changes and keeps the File, ERROR shows a toast, and other statuses change
     * only the binding.
     */
    private static void onCvLoaded(EditCvFragment fragment, LoadingResource<File> calvariaCvList) {
        if (calvariaCvList == null) {
            return;
        }
        final AbstractSkillsEditorBinding abstractSkillsEditorBinding = fragment.binding;
        if (abstractSkillsEditorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        abstractSkillsEditorBinding.setSkillList(calvariaCvList);
        if (calvariaCvList.getStatus() == LoadingStatus.SUCCESS) {
            fragment.getUnsavedChanges().invoke(true);
            fragment.setCvFile((File) calvariaCvList.getData());
        } else if (calvariaCvList.getStatus() == LoadingStatus.ERROR) {
            fragment.getToaster().createEmptyToast().show();
        }
    }

    private static void onParsingStateChanged(EditCvFragment fragment, ViewVisibility visibility) {
        // The isVisible checks stop the one lazily created dialog from being shown twice or
        // dismissed when it is not on screen.
        if (visibility.getStatus() == ViewVisibility.ViewVisibilityStatus.SHOW && !fragment.getParsingDialog().isVisible()) {
            fragment.getParsingDialog().show(fragment.requireFragmentManager(), "cv_parsing_in_progress_dialog");
        } else if (visibility.getStatus() == ViewVisibility.ViewVisibilityStatus.HIDE && fragment.getParsingDialog().isVisible()) {
            fragment.getParsingDialog().dismiss();
        }
    }

    /**
     * Asks the view model to upload and parse the CV with this id. On success, a differences
     * dialog is shown whose close callback exits with the newly parsed profile. On any error, the
     * retry dialog opens with the same arguments.
     */
    private final void parseCv(long cvId, boolean shouldSaveCvBeforeParsing, MemberDetails profileToSaveIfAction) {
        getViewModelValue().uploadCvAndParse(cvId, shouldSaveCvBeforeParsing, new Function2<MemberDetails, CvParsingDifferences, Unit>() {
            public final void handle(MemberDetails newProfileAfterParsing, CvParsingDifferences differences) {
                Intrinsics.checkNotNullParameter(newProfileAfterParsing, "newProfileAfterParsing");
                Intrinsics.checkNotNullParameter(differences, "differences");
                CvParsingDialogFragment.Companion.newInstance(differences, new EditCvFragment.CloseCallback(EditCvFragment.this, newProfileAfterParsing)).show(requireFragmentManager(), "cv_parsing_success");
            }

            @Override
            public Unit invoke(MemberDetails newProfileAfterParsing, CvParsingDifferences differences) {
                handle(newProfileAfterParsing, differences);
                return Unit.INSTANCE;
            }
        }, new Function1<CalvariaError, Unit>() {
            public final void handle(CalvariaError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                showParsingErrorDialog(cvId, shouldSaveCvBeforeParsing, profileToSaveIfAction);
            }

            @Override
            public Unit invoke(CalvariaError it) {
                handle(it);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Runs when the screen saves. With a file and a bound attachment: if the profile cannot parse
     * CVs, the file is uploaded with the parse flag false and the caller's callbacks. If
     * select-all is checked, it is uploaded with the flag true and then the first saved CV is
     * parsed. Otherwise a confirmation dialog decides. With no file, deleteCvs runs only when the
     * profile's CV list is empty, for example after clearAllCvs; if CVs remain, neither callback
     * is invoked.
     */
    @Override
    public void bindViewModel(final Function1<? super MemberDetails, Unit> success, final Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        if (binding.getAttachmentManager() != null && this.cvFile != null) {
            if (!getMemberProfileValue().getCanParseCv()) {
                getViewModelValue().uploadCv(binding.getAttachmentManager()
                        .getTitle(), this.cvFile,false, binding.hintInput.isChecked(), success, failure);
                return;
            }

            if (binding.selectAllCheckBox.isChecked()) {
                getViewModelValue().uploadCv(binding.getAttachmentManager()
                        .getTitle(), this.cvFile,true, binding.hintInput.isChecked(), new Function1<MemberDetails, Unit>() {
                    public final void handle(MemberDetails it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        Attachment firstCv = it.getFirstCv();
                        // A saved profile with no CV makes the id 0L, which is still passed to
                        // parseCv.
                        parseCv(firstCv == null ? 0L : firstCv.getId(), true, it);
                    }

                    @Override
                    public Unit invoke(MemberDetails it) {
                        handle(it);
                        return Unit.INSTANCE;
                    }
                }, failure);
            } else {
                ConfirmationFragment.ConfirmListener listener = new ConfirmationFragment.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        getAnalytics().logAcceptCvParsingConfirmationModal();
                        // The file is read again when the button is tapped, so checkNotNull throws
                        // if clearCv emptied it while the dialog was open.
                        File file = EditCvFragment.this.getCvFile();
                        Intrinsics.checkNotNull(file);
                        getViewModelValue().uploadCv(binding.getAttachmentManager()
                                .getTitle(), file,true, binding.hintInput.isChecked(), new ProfileSavedCallback(EditCvFragment.this), failure);
                    }

                    @Override
                    public void onNegative() {
                        getAnalytics().logRefuseCvParsingConfirmationModal();
                        File file = EditCvFragment.this.getCvFile();
                        Intrinsics.checkNotNull(file);
                        // Refusing still uploads the file, but with the parse flag false and the
                        // caller's own callbacks, which is the same as the no-parse path.
                        getViewModelValue().uploadCv(binding.getAttachmentManager()
                                .getTitle(), file,false, binding.hintInput.isChecked(), success, failure);
                    }
                };
                ConfirmationFragment confirmFragment = ConfirmationFragment.Companion.newInstance(listener);
                confirmFragment.show(requireFragmentManager(), "cv_parsing_confirmation_dialog");
                getAnalytics().logShowCvParsingConfirmationModal();
            }
        } else if (getMemberProfileValue().getCvs().isEmpty()) {
            getViewModelValue().deleteCvs(success, failure);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when picking the CV document
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // The title is bound at once, while the File itself arrives later through the
            // attachment-file LiveData and onCvLoaded.
            AttachmentFromFiles attachment = getAttachmentManager().getAttachmentFromIntent(requireContext(), data);
            getViewModelValue().loadAttachment(requireContext(), attachment.getUri());
            binding.setAttachmentManager(attachment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, LayoutIds.editCvFragment, container, false);
        binding = (AbstractSkillsEditorBinding) inflate;
        // Both observers follow the view lifecycle, so they detach when the view is destroyed.
        // They are registered before the saved-state restore below, which means the restored
        // SUCCESS value also reaches onCvLoaded, sets cvFile and marks unsaved changes again.
        getViewModelValue().getAttachmentFile().observe(getViewLifecycleOwner(), resource -> onCvLoaded(this, resource));
        getViewModelValue().getSaveStatus().observe(getViewLifecycleOwner(), visibility -> onParsingStateChanged(this, visibility));
        binding.setProfileEditor(new ProfileEditor() {
            @Override
            public void toggleHint() {
                binding.hintInput.setChecked(!binding.hintInput.isChecked());
            }

            @Override
            public void toggleSelectAll() {
                binding.selectAllCheckBox.setChecked(!binding.selectAllCheckBox.isChecked());
            }

            @Override
            public void clearCv() {
                // Resets the bound attachment, the field and the LiveData together; the null
                // LiveData value is ignored by onCvLoaded.
                binding.setAttachmentManager(new AttachmentFromFiles(null, null, null, false, 15, null));
                setCvFile(null);
                getViewModelValue().getAttachmentFile().setValue(null);
            }

            @Override
            public void pickCv() {
                // Passes this fragment as the target so the result comes back to onActivityResult
                // with the same request code.
                getAttachmentManager().attachDocument(EditCvFragment.this, 1001, getString(StringIds.memberProfileCvEditEmptyCvCta));
            }

            @Override
            public void clearAllCvs() {
                // Empties the CV list of the shared lazy profile in place, then rebinds it; the
                // empty list is what later sends bindViewModel to deleteCvs.
                // executePendingBindings refreshes the views immediately instead of on the next
                // frame.
                getMemberProfileValue().getCvs().clear();
                binding.setMemberProfile(getMemberProfileValue());
                getUnsavedChanges().invoke(true);
                binding.executePendingBindings();
            }

            @Override
            public void removeCv() {
                // Does nothing when the profile has no CV.
                Attachment firstCv = getMemberProfileValue().getFirstCv();
                if (firstCv != null) {
                    parseCv(firstCv.getId(), false, null);
                }
            }

            @Override
            public void openCv() {
                Attachment firstCv = getMemberProfileValue().getFirstCv();
                if (firstCv != null) {
                    // The updater switches the skill-category visibility in the binding as the
                    // picker reports its state.
                    getAttachmentManager().openAttachment(firstCv, new BindingStatusUpdater(EditCvFragment.this));
                }
            }

            @Override
            public void openCvFile() {
                File file = getCvFile();
                // Both the file and the bound attachment must be present, since the file is opened
                // under the attachment's title.
                if (file != null && binding.getAttachmentManager() != null) {
                    AttachmentPicker attachmentManager =
                            getAttachmentManager();
                    File cvFile = getCvFile();
                    Intrinsics.checkNotNull(cvFile);
                    AttachmentFromFiles boundAttachment = binding.getAttachmentManager();
                    Intrinsics.checkNotNull(boundAttachment);
                    attachmentManager.openFile(cvFile, boundAttachment.getTitle());
                }
            }
        });
        // A path is restored only when "file_path" holds non-blank text. For example, a saved
        // "/data/cv.pdf" becomes a SUCCESS resource for that File and the "cv" parcelable is
        // rebound; a missing or blank path falls back to an empty attachment.
        if (savedInstanceState != null) {
            // The "" default lets checkNotNull pass when the key is absent, so the blank test
            // below covers that case too.
            String filePath = savedInstanceState.getString("file_path", "");
            Intrinsics.checkNotNullExpressionValue(filePath, "savedInstanceState.getString(FILE_PATH, \"\")");
            if (!StringsKt.isBlank(filePath) && savedInstanceState.containsKey("file_path")) {
                String savedPath = savedInstanceState.getString("file_path");
                getViewModelValue().getAttachmentFile().setValue(LoadingResource.NONE.success(new File(savedPath != null ? savedPath : "")));
                binding.setAttachmentManager((AttachmentFromFiles) savedInstanceState.getParcelable("cv"));
            } else {
                binding.setAttachmentManager(new AttachmentFromFiles(null, null, null, false, 15, null));
            }
        } else {
            binding.setAttachmentManager(new AttachmentFromFiles(null, null, null, false, 15, null));
        }
        // Binds the argument profile, or the empty fallback, and starts with the skill category
        // hidden.
        binding.setMemberProfile(getMemberProfileValue());
        binding.setSkillCategory(ViewVisibility.factory.hide());
        ViewDataBinding root = binding;
        return root.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // The path is written only for a loaded file, which is why restoring has to tolerate a
        // missing key.
        if (cvFile != null) {
            outState.putString("file_path", cvFile.getAbsolutePath());
        }
        // The bound attachment is always saved, even an empty one, so the title shown survives
        // recreation.
        outState.putParcelable("cv", binding.getAttachmentManager());
    }

    public static final class EditCvFragmentFactory {
        private EditCvFragmentFactory() {
        }

        public /* synthetic */ EditCvFragmentFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * The profile is required; the checkNotNull call throws on null before any fragment is
         * created.
         */
        public final EditCvFragment newInstance(MemberDetails profile) {
            Intrinsics.checkNotNullParameter(profile, "profile");
            EditCvFragment fragment = new EditCvFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("member_profile", profile);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    {
        this.viewModel = LazyKt.lazy(new Function0<ProfileEditionViewModel>() {
            @Override
            public final ProfileEditionViewModel invoke() {
                // Scoping to the activity gives this fragment the same ProfileEditionViewModel
                // instance as the activity's other users. The factory comes from
                // getViewModelFactory, so it must be available before the first access.
                ViewModel model = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(ProfileEditionViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(requireActivity(), viewModelFactory)[EditMyProfileViewModel::class.java]");
                return (ProfileEditionViewModel) model;
            }
        });
        // One dialog instance is kept for the fragment's lifetime, so the visibility checks in
        // onParsingStateChanged always look at the same object.
        this.parsingDialog = LazyKt.lazy(ParsingDialogProvider.INSTANCE);
        this.memberProfile = LazyKt.lazy(new Function0<MemberDetails>() {
            @Override
            public final MemberDetails invoke() {
                MemberDetails profile;
                // Arguments are absent when the fragment was not created through the factory.
                Bundle arguments = getArguments();
                if (arguments == null) {
                    profile = null;
                } else {
                    profile = (MemberDetails) arguments.getParcelable("member_profile");
                }
                // Falls back to an empty profile when none was passed in the arguments
                if (profile == null) {
                    return new MemberDetails(null, 0L, null, null, null, null, 0, null, null, null, null, null,
                            null, null, 0, null, null, null, null, null, false, null, null, false, null, null, null, null,
                            null, null, null, 0, null, null, false, false, -1, 15, null);
                } else {
                    return profile;
                }
            }
        });
    }

    /**
     * Stateless shared provider; the lazy calls it at most once per fragment, so each fragment
     * gets its own LoadingDialogFragment.
     */
    static final class ParsingDialogProvider extends Lambda<LoadingDialogFragment> implements Function0<LoadingDialogFragment> {
        public static final ParsingDialogProvider INSTANCE = new ParsingDialogProvider();

        @Override
        public final LoadingDialogFragment invoke() {
            return LoadingDialogFragment.Companion.newInstance();
        }

        ParsingDialogProvider() {
            super(0);
        }
    }

    /**
     * Handed to the differences dialog so that closing it leaves the screen with the profile
     * produced by parsing.
     */
    static final class CloseCallback implements CvParsingDialogFragment.DismissListener {
        final EditCvFragment fragment;
        final MemberDetails profile;

        CloseCallback(EditCvFragment fragment, MemberDetails profile) {
            this.fragment = fragment;
            this.profile = profile;
        }

        @Override
        public void close() {
            fragment.getExitScreen().invoke(profile);
        }
    }

    /**
     * Maps the boolean from the attachment picker to a skill-category visibility: true shows the
     * empty state, false hides it.
     */
    static final class BindingStatusUpdater extends Lambda implements Function1 {
        final EditCvFragment fragment;

        public final void updateUploadState(boolean update) {
            AbstractSkillsEditorBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.setSkillCategory(update ? ViewVisibility.factory.showEmpty() : ViewVisibility.factory.hide());
        }

        BindingStatusUpdater(EditCvFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object update) {
            // The raw Object is cast to Boolean, so any other argument type throws
            // ClassCastException.
            updateUploadState((Boolean) update);
            return Unit.INSTANCE;
        }
    }

    /**
     * Continues the confirmed upload by parsing the first CV of the saved profile, using 0L when
     * it has none. It passes shouldSaveCvBeforeParsing as true, so cancelling a later parsing
     * error still exits with that saved profile.
     */
    static final class ProfileSavedCallback extends Lambda implements Function1 {
        final EditCvFragment fragment;

        public final void onProfileParsed(MemberDetails it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Attachment firstCv = it.getFirstCv();
            fragment.parseCv(firstCv == null ? 0L : firstCv.getId(), true, it);
        }

        ProfileSavedCallback(EditCvFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object profile) {
            onProfileParsed((MemberDetails) profile);
            return Unit.INSTANCE;
        }
    }
}
