/*
 * Edits a member's first name, last name and avatar in one form. onCreateView inflates the form
 * binding, fills it from the profile passed in the arguments and then restores any saved edits.
 * Photo actions open a camera-or-gallery dialog; the result passes through onActivityResult into a
 * square crop, and the cropped output becomes the new avatar and sets hasNewPicture. Name text
 * watchers and the crop result report unsaved changes to the base class. bindViewModel compares
 * the form with the initial profile and sends only the changed parts to the view model, saving the
 * avatar before the name when both changed.
 */
package com.calvaria.feat_member_profile_edition.edit2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile_edition.BaseEditFragment;
import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel;
import com.calvaria.feat_member_profile_edition.ResourceIds;
import com.calvaria.feat_member_profile_edition.StringIds;
import com.calvaria.feat_member_profile_edition.binding.AvatarFormBindingBase;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponent;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl;
import com.calvaria.lib_image_picker.ImagePicker;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.preferences.VariousPreferences;
import com.calvaria.utils.CropCache;
import com.calvaria.utils.DisplayUtils;
import com.calvaria.utils.FileUtils;
import com.yalantis.ucrop.UCrop;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ProfileEditFragment extends BaseEditFragment {
    public static final Companion Companion = new Companion();
    /**
     * Null until onCreateView inflates the form, which is why most code reads it through a null
     * check.
     */
    private AvatarFormBindingBase binding;
    private ProfileEditionViewModel viewModel;
    /**
     * Set only by a successful crop, a reset or restored state; bindViewModel and isEditMode read
     * it to decide whether the avatar must be saved.
     */
    private boolean hasNewPicture;
    /**
     * Holds the source image of the latest crop; startCrop writes it.
     */
    private Uri newUri = Uri.EMPTY;

    /**
     * Static shortcut to Companion.newInstance, so callers need not go through the Companion
     * field.
     */
    public static ProfileEditFragment newInstance(MemberDetails profile) {
        return Companion.newInstance(profile);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the profile under the "profile" key, which getInitialProfile reads back.
         */
        public static ProfileEditFragment newInstance(MemberDetails profile) {
            ProfileEditFragment fragment = new ProfileEditFragment();
            Bundle args = new Bundle();
            args.putParcelable("profile", profile);
            Unit unit = Unit.INSTANCE;
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Rebuilt on every call, so isEditMode and bindViewModel compare names by equality rather than
     * by identity. Without arguments or a stored profile, it falls back to a new MemberDetails
     * built from the constructor's default arguments, so it never returns null.
     */
    private final MemberDetails getInitialProfile() {
        Bundle arguments = getArguments();
        MemberDetails memberDetails;
        if (arguments == null) {
            memberDetails = null;
        } else {
            memberDetails = arguments.getParcelable("profile");
        }
        return memberDetails == null
                ? new MemberDetails(null, 0L, null, null, null, null, 0, null, null, null, null, null, null,
                null, 0, null, null, null, null, null, false, null, null, false, null, null, null, null, null, null,
                null, 0, null, null, false, false, -1, 15, null) : memberDetails;
    }

    /**
     * Does nothing when the fragment has no activity. If no app can handle the capture intent, it
     * shows a toast instead of starting the camera.
     */
    private final void launchCamera() {
        try {
            Activity act = getActivity();
            if (act != null) {
                Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Checking resolveActivity first keeps startActivityForResult from failing when
                // the device has no camera app.
                if (takePictureIntent.resolveActivity(act.getPackageManager()) != null) {
                    File photoTempFile = FileUtils.INSTANCE.createImageFile(act);
                    VariousPreferences preferences = getPreferencesManager().getUserPreferences();
                    String absolutePath = photoTempFile.getAbsolutePath();
                    // The temp path is kept in preferences because the camera result intent does
                    // not carry it; onActivityResult rebuilds the photo Uri from this stored path.
                    preferences.setTempPhotoPath(absolutePath);
                    // The camera writes the full image to this FileProvider Uri instead of
                    // returning a thumbnail, so the file created above becomes the photo.
                    takePictureIntent.putExtra("output", FileProvider.getUriForFile(act, "com.calvaria.fileprovider", photoTempFile));
                    // This request code is the one onActivityResult matches to read the camera
                    // photo back.
                    startActivityForResult(takePictureIntent, 1001);
                    return;
                }
                getToaster().createToastFromResource(StringIds.cameraUnavailable).show();
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves the method unchanged; rethrowUnchecked lets it
            // escape without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Opens a square crop of the given image and writes the result to the CropCache file. Does
     * nothing when the fragment is detached.
     */
    private final void startCrop(Uri uri) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.newUri = uri;
            // The crop destination is a file Uri from CropCache, so each crop can reuse that
            // location rather than producing a new file.
            UCrop crop = UCrop.of(uri, Uri.fromFile(CropCache.instance.cropFile(activity)));
            UCrop.Options options = new UCrop.Options();
            // A 1:1 ratio forces a square avatar; the three colors only style the crop screen.
            options.withAspectRatio(1.0f, 1.0f);
            options.setStatusBarColor(ContextCompat.getColor(activity, ResourceIds.statusBarColor));
            options.setToolbarColor(ContextCompat.getColor(activity, ResourceIds.toolbarColor));
            options.setActiveWidgetColor(ContextCompat.getColor(activity, ResourceIds.activeWidgetColor));
            Unit unit = Unit.INSTANCE;
            // The crop is started from the host activity rather than the fragment.
            crop.withOptions(options).start(activity);
        }
    }

    /**
     * Dismisses the dialog before the permission check, so the dialog is gone whether or not
     * permission is granted; the camera is launched only from the callback passed to the check.
     */
    private static final void onCameraChosen(ProfileEditFragment fragment, DialogInterface dialog, int id) {
        dialog.dismiss();
        fragment.getCheckPermission().invoke("android.permission.CAMERA", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                fragment.launchCamera();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Same flow as onCameraChosen, but it needs storage read permission and opens the gallery
     * through the image picker; the result arrives in onActivityResult under the picker's request
     * code.
     */
    private static final void onGalleryChosen(ProfileEditFragment fragment, DialogInterface dialog, int id) {
        dialog.dismiss();
        fragment.getCheckPermission().invoke("android.permission.READ_EXTERNAL_STORAGE", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ImagePicker imagePicker = fragment.getImagePicker();
                FragmentActivity activity = fragment.requireActivity();
                ImagePicker.DefaultImpls.openGallery(imagePicker, activity, 0, 2, null);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * False when there is no binding. Otherwise true when a new picture is set or either name
     * differs from the initial profile.
     */
    @Override // com.calvaria.feat_member_profile_edition.BaseEditFragment
    public boolean isEditMode() {
        // getInitialProfile is called once per name, so each comparison uses a freshly read
        // profile.
        AvatarFormBindingBase result = this.binding;
        return result != null && (getHasNewPicture() || !Intrinsics.areEqual(result.getFirstName(), getInitialProfile().getFirstName()) || !Intrinsics.areEqual(result.getLastName(), getInitialProfile().getLastName()));
    }

    /**
     * Routes the save by the pair (new picture, new name). (true, true) saves the avatar and then
     * the name from the avatar's success callback. (true, false) saves only the avatar, and
     * (false, true) saves only the name. (false, false) reports success with null. If the binding
     * or the view model is null, neither callback is invoked. For example, changing only the last
     * name from "Doe" to "Dae", with no new photo, gives (false, true), so editName runs with the
     * current first name and "Dae".
     */
    @Override // com.calvaria.feat_member_profile_edition.BaseEditFragment
    public void bindViewModel(Function1<? super MemberDetails, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        AvatarFormBindingBase form = this.binding;
        if (form != null) {
            // A name counts as changed when either field differs; null equals null through
            // Intrinsics.areEqual, so a missing name that stays missing is not a change.
            boolean hasNewName = (Intrinsics.areEqual(form.getFirstName(), getInitialProfile().getFirstName()) && Intrinsics.areEqual(form.getLastName(), getInitialProfile().getLastName())) ? false : true;
            Pair<Boolean, Boolean> pair = TuplesKt.to(Boolean.valueOf(getHasNewPicture()), Boolean.valueOf(hasNewName));
            Boolean bool = Boolean.TRUE;
            // Pairs compare by value, so each branch matches exactly one of the four boolean
            // combinations.
            if (Intrinsics.areEqual(pair, TuplesKt.to(bool, bool))) {
                ProfileEditionViewModel vm = getViewModel();
                if (vm != null) {
                    Uri uri = form.getAvatarUri();
                    // A missing avatar Uri is sent as Uri.EMPTY, so editAvatar never receives
                    // null.
                    if (uri == null) {
                        uri = Uri.EMPTY;
                    }
                    // Save the avatar first, then the name once the avatar is stored
                    vm.editAvatar(uri, new Function1<MemberDetails, Unit>() {
                        @Override
                        public Unit invoke(MemberDetails it) {
                            // The view model is fetched again inside the callback. The name is
                            // read from the form at that moment, so edits made while the avatar
                            // upload runs are included.
                            ProfileEditionViewModel nameViewModel = getViewModel();
                            if (nameViewModel != null) {
                                String firstNameOrEmpty = form.getFirstName();
                                // Null names are sent as empty strings; the same defaulting
                                // appears in the name-only branch.
                                if (firstNameOrEmpty == null) {
                                    firstNameOrEmpty = "";
                                }
                                String lastNameOrEmpty = form.getLastName();
                                if (lastNameOrEmpty == null) {
                                    lastNameOrEmpty = "";
                                }
                                nameViewModel.editName(firstNameOrEmpty, lastNameOrEmpty, new Function1<MemberDetails, Unit>() {
                                    @Override
                                    public Unit invoke(MemberDetails profile) {
                                        // Only the name save's result reaches success, so the
                                        // caller sees the profile after both updates. An avatar
                                        // failure skips the name save.
                                        success.invoke(profile);
                                        return Unit.INSTANCE;
                                    }
                                }, new Function1<CalvariaError, Unit>() {
                                    @Override
                                    public Unit invoke(CalvariaError error) {
                                        failure.invoke(error);
                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                            return Unit.INSTANCE;
                        }
                    }, new Function1<CalvariaError, Unit>() {
                        @Override
                        public Unit invoke(CalvariaError error) {
                            failure.invoke(error);
                            return Unit.INSTANCE;
                        }
                    });
                }
            } else {
                Boolean bool2 = Boolean.FALSE;
                if (Intrinsics.areEqual(pair, TuplesKt.to(bool, bool2))) {
                    ProfileEditionViewModel avatarViewModel = getViewModel();
                    if (avatarViewModel != null) {
                        Uri avatarUri = form.getAvatarUri();
                        if (avatarUri == null) {
                            avatarUri = Uri.EMPTY;
                        }
                        avatarViewModel.editAvatar(avatarUri, new Function1<MemberDetails, Unit>() {
                            @Override
                            public Unit invoke(MemberDetails profile) {
                                success.invoke(profile);
                                return Unit.INSTANCE;
                            }
                        }, new Function1<CalvariaError, Unit>() {
                            @Override
                            public Unit invoke(CalvariaError error) {
                                failure.invoke(error);
                                return Unit.INSTANCE;
                            }
                        });
                    }
                } else if (Intrinsics.areEqual(pair, TuplesKt.to(bool2, bool))) {
                    // Name-only branch: the avatar is left untouched, and null names are sent as
                    // empty strings.
                    ProfileEditionViewModel nameViewModel = getViewModel();
                    if (nameViewModel != null) {
                        String firstNameOrEmpty = form.getFirstName();
                        if (firstNameOrEmpty == null) {
                            firstNameOrEmpty = "";
                        }
                        String lastNameOrEmpty = form.getLastName();
                        if (lastNameOrEmpty == null) {
                            lastNameOrEmpty = "";
                        }
                        nameViewModel.editName(firstNameOrEmpty, lastNameOrEmpty, new Function1<MemberDetails, Unit>() {
                            @Override
                            public Unit invoke(MemberDetails profile) {
                                success.invoke(profile);
                                return Unit.INSTANCE;
                            }
                        }, new Function1<CalvariaError, Unit>() {
                            @Override
                            public Unit invoke(CalvariaError error) {
                                failure.invoke(error);
                                return Unit.INSTANCE;
                            }
                        });
                    }
                } else {
                    // Nothing changed, so success is reported with null and no view model call is
                    // made.
                    success.invoke(null);
                }
            }
        }
    }

    public final AvatarFormBindingBase getBinding() {
        return this.binding;
    }

    public final boolean getHasNewPicture() {
        return this.hasNewPicture;
    }

    public final ProfileEditionViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Callers that change this must also call setEditable on the binding; onActivityResult,
     * onResetPhoto and state restore all do so.
     */
    public final void setHasNewPicture(boolean hasNewPicture) {
        this.hasNewPicture = hasNewPicture;
    }

    /**
     * Both onPickPhoto and onEditPhoto open this dialog. The positive button leads to the camera
     * and the negative button to the gallery.
     */
    public final void showPhotoOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(StringIds.photoOptions);
        ProfileEditFragment fragment = this;
        builder.setPositiveButton(StringIds.takePhoto, (dialog, which) -> onCameraChosen(fragment, dialog, which));
        builder.setNegativeButton(StringIds.choosePhoto, (dialog, which) -> onGalleryChosen(fragment, dialog, which));
        builder.create().show();
    }

    /**
     * Builds the profile-edit component from the fragment context and the core component found
     * through the application context, then injects it into this fragment.
     */
    @Override // com.calvaria.feat_member_profile_edition.BaseEditFragment
    public void injectDependencies() {
        ProfileEditComponent.ProfileEditComponentBuilder builder = ProfileEditComponentImpl.builder();
        Context requireContext = requireContext();
        ProfileEditComponent.ProfileEditComponentBuilder componentBuilder = builder.setContext(requireContext);
        CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
        Context applicationContext = requireActivity().getApplicationContext();
        componentBuilder.setCoreComponent(coreComponentLocator.locate(applicationContext)).build().injectProfileSection(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop branch runs only on RESULT_OK with non-null data; a cancelled crop leaves the
        // avatar and hasNewPicture as they were.
        if (requestCode == 69) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            Uri output = UCrop.getOutput(data);
            if (output != null) {
                // The flag is set before setEditable reads it back, so the form becomes editable
                // with the new picture.
                setHasNewPicture(true);
                AvatarFormBindingBase editableBinding = getBinding();
                if (editableBinding != null) {
                    editableBinding.setEditable(getHasNewPicture());
                }
                AvatarFormBindingBase avatarBinding = getBinding();
                if (avatarBinding != null) {
                    avatarBinding.setAvatarUri(output);
                }
                // Tells the base class the form has unsaved changes; the crop result is the only
                // place a picture change is reported.
                getUnsavedChanges().invoke(Boolean.TRUE);
            }
        } else if (requestCode == 901) {
            // A gallery pick is not used directly; the picked image always goes through startCrop,
            // and only the crop result updates the avatar.
            if (resultCode == Activity.RESULT_OK) {
                ImagePicker imagePicker = getImagePicker();
                Uri pickedUri = imagePicker.getImageUri(data);
                if (pickedUri != null) {
                    startCrop(pickedUri);
                }
            }
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Rebuilds the camera photo Uri from the path saved in launchCamera.
            Uri photoUri = Uri.fromFile(new File(getPreferencesManager().getUserPreferences().getTempPhotoPath()));
            if (photoUri != null) {
                Activity activity = getActivity();
                if (activity != null) {
                    // The media scan broadcast asks the system to index the new photo file before
                    // it is cropped.
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", photoUri));
                }
                startCrop(photoUri);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching it to the container; the fragment framework
        // adds the returned root view.
        this.binding = DataBindingUtil.inflate(inflater, LayoutIds.avatarForm, container, false);
        // The view model is scoped to the host activity, so the same instance is returned to any
        // fragment of that activity that asks for this class.
        this.viewModel = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(ProfileEditionViewModel.class);
        MemberDetails initialProfile = getInitialProfile();
        // Initial values come from the profile first; saved instance state, if any, overwrites
        // them further down.
        getBinding().setMember(initialProfile);
        getBinding().setFirstName(initialProfile.getFirstName());
        getBinding().setLastName(initialProfile.getLastName());
        this.binding.setPhotoPicker(new PhotoActionListener() {
            @Override
            public void onPickPhoto() {
                ProfileEditFragment.this.showPhotoOptions();
            }

            @Override
            public void onResetPhoto() {
                // Resetting clears the flag and editability but leaves the avatar Uri in the
                // binding as it is.
                ProfileEditFragment.this.setHasNewPicture(false);
                AvatarFormBindingBase current = ProfileEditFragment.this.getBinding();
                if (current != null) {
                    current.setEditable(ProfileEditFragment.this.getHasNewPicture());
                }
            }

            @Override
            public void onEditPhoto() {
                ProfileEditFragment.this.showPhotoOptions();
            }
        });
        AvatarFormBindingBase firstNameBinding = this.binding;
        if (firstNameBinding != null) {
            EditText firstNameInput = firstNameBinding.firstNameInput;
            if (firstNameInput != null) {
                // Compares the joined "first last" text with the member's stored name after every
                // edit. For example, "Ann" and "Lee" give "Ann Lee", which matches a stored "Ann
                // Lee" and reports nothing; this watcher only ever reports true, never false. A
                // null field joins as the text "null".
                firstNameInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        AvatarFormBindingBase current = ProfileEditFragment.this.getBinding();
                        if (current != null) {
                            BaseEditFragment fragment = ProfileEditFragment.this;
                            String fullName = current.getFirstName() + " " + current.getLastName();
                            MemberDetails member = current.getMember();
                            if (!Intrinsics.areEqual(fullName, member == null ? null : member.getName())) {
                                fragment.getUnsavedChanges().invoke(Boolean.TRUE);
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    }
                });
            }
        }
        AvatarFormBindingBase lastNameBinding = this.binding;
        if (lastNameBinding != null) {
            EditText lastNameInput = lastNameBinding.lastNameInput;
            if (lastNameInput != null) {
                // Same check as the first-name watcher, so an edit in either field triggers the
                // comparison.
                lastNameInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        AvatarFormBindingBase current = ProfileEditFragment.this.getBinding();
                        if (current != null) {
                            BaseEditFragment fragment = ProfileEditFragment.this;
                            String fullName = current.getFirstName() + " " + current.getLastName();
                            MemberDetails member = current.getMember();
                            if (!Intrinsics.areEqual(fullName, member == null ? null : member.getName())) {
                                fragment.getUnsavedChanges().invoke(Boolean.TRUE);
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    }
                });
            }
        }
        SimpleDraweeView simpleDraweeView = this.binding.avatarView;
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        // Both the avatar and photo views are raised 4dp, converted to pixels for the current
        // display.
        ViewCompat.setElevation(simpleDraweeView, displayUtils.dpToPx(requireContext(), 4.0f));
        ViewCompat.setElevation(this.binding.photoView, displayUtils.dpToPx(requireContext(), 4.0f));
        // After recreation the saved edits replace the profile values set above. The keys must
        // match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            setHasNewPicture(savedInstanceState.getBoolean("has_new_picture"));
            AvatarFormBindingBase editableBinding = getBinding();
            if (editableBinding != null) {
                editableBinding.setEditable(getHasNewPicture());
            }
            AvatarFormBindingBase avatarBinding = getBinding();
            if (avatarBinding != null) {
                avatarBinding.setAvatarUri(savedInstanceState.getParcelable("new_uri"));
            }
            AvatarFormBindingBase savedFirstNameBinding = getBinding();
            if (savedFirstNameBinding != null) {
                savedFirstNameBinding.setFirstName(savedInstanceState.getString("first_name"));
            }
            AvatarFormBindingBase savedLastNameBinding = getBinding();
            if (savedLastNameBinding != null) {
                savedLastNameBinding.setLastName(savedInstanceState.getString("last_name"));
            }
        }
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is saved even without a binding; the Uri and names are saved only when the form
        // exists, and onCreateView reads them back under the same keys.
        outState.putBoolean("has_new_picture", this.hasNewPicture);
        AvatarFormBindingBase current = this.binding;
        if (current != null) {
            outState.putParcelable("new_uri", current.getAvatarUri());
            outState.putString("first_name", current.getFirstName());
            outState.putString("last_name", current.getLastName());
        }
    }

    // Rethrows any throwable without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is never checked at runtime, so a checked
        // exception passes through unwrapped. The RuntimeException return type is never produced;
        // it only lets callers write throw.
        throw (T) thrown;
    }
}
