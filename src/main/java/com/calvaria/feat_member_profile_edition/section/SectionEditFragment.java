/*
 * Edits one profile section. The member and section come from the fragment arguments, or from
 * saved state after recreation, and the section is bound to a data-binding layout. A JSON deep
 * copy of the section is kept as the baseline for the dirtiness check. User actions arrive through
 * a SectionEditListener and two text watchers: every text change recomputes submit validity, and
 * the description text is debounced and scanned for a URL, which goes to the activity-scoped
 * ProfileEditionViewModel. The view model's LiveData results for link, link save, file upload and
 * save status write back into the bound section and rebind it. Saving and deleting also go through
 * the view model, together with the member argument.
 */
package com.calvaria.feat_member_profile_edition.section;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.calvaria.feat_member_profile_edition.BaseEditFragment;
import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel;
import com.calvaria.feat_member_profile_edition.ResourceIds;
import com.calvaria.feat_member_profile_edition.binding.ProfileFieldsBindingBase;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponent;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.profile3.Section;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.file.FileInfo;
import com.calvaria.model.state2.LoadingResource;
import com.calvaria.model.state2.LoadingStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.model.link.Link;
import com.calvaria.ui.dialog.AddLinkDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

/**
 * Screen for editing one profile section (title, description, optional link and attached file). It
 * reports validity through getUnsavedChanges and dirtiness through isEditMode, and saves or
 * deletes through the shared ProfileEditionViewModel.
 */
public final class SectionEditFragment extends BaseEditFragment {
  /**
   * Builds fragments carrying the "profile" and "section" arguments. Factory's constructor is
   * private, so this is its single instance.
   */
  public static final Factory FACTORY = new Factory();
  /**
   * Receives every edit of inputField's text. The debounced subscription that consumes it is
   * created in onCreateView.
   */
  private io.reactivex.subjects.PublishSubject<String> queryRelay;
  /**
   * Baseline that isEditMode compares against. It is an empty Section until onCreateView replaces
   * it with a restored value or a deep copy of the section argument.
   */
  private Section originalSection;
  private ProfileFieldsBindingBase binding;
  private ProfileEditionViewModel viewModel;
  /**
   * Preview URI for the attachment. It starts as Uri.EMPTY, is set from a picked file or from an
   * existing file's URL, and is saved and restored with the instance state.
   */
  private Uri imageUri;
  /**
   * Kept so the relay subscription can be cancelled with the view.
   */
  private io.reactivex.disposables.Disposable queryDisposable;

  public SectionEditFragment() {
      super();
      this.queryRelay = io.reactivex.subjects.PublishSubject.create();
      this.originalSection = new Section();
      this.imageUri = Uri.EMPTY;
  }

  /**
   * Stores the picked URI before the upload starts, so onAttachmentResult can show the local URI
   * as the photo once the upload succeeds. If the view model has not been created yet, only the
   * URI is stored.
   */
  private final void handleFilePicked(Uri uri) {
      imageUri = uri;
      ProfileEditionViewModel profileEditionViewModel = viewModel;
      if (profileEditionViewModel != null) {
          profileEditionViewModel.loadFile(requireContext(), uri);
      }
  }
  
  /**
   * Never returns null: a missing bundle or a missing "profile" entry yields a fresh
   * MemberDetails.
   */
  private final MemberDetails readProfileArgument() {
      MemberDetails memberDetails;
      Bundle bundle;
      bundle = getArguments();
      if (bundle == null) {
          memberDetails = null;
      } else {
          memberDetails = (MemberDetails) bundle.getParcelable("profile");
      }
      if (memberDetails == null) {
          memberDetails = new MemberDetails();
      }
      
      return memberDetails;
  }
  
  /**
   * Never returns null: a missing bundle or a missing "section" entry yields a fresh Section.
   * onCreateView calls it twice, once to bind and once to build the baseline copy.
   */
  private final Section readSectionArgument() {
      
      Section section;
      final Bundle bundle;
      bundle = getArguments();
      if (bundle == null) {
          section = null;
      } else {
          section = (Section) bundle.getParcelable("section");
      }
      if (section == null) {
          section = new Section();
      }
      
      return section;
  }
  /**
   * Submit is valid only when the title is non-blank and at least one of content, link or file is
   * present. For example, title "Skills" with blank content and a file gives true, while a blank
   * title gives false whatever else is set. The result goes to the getUnsavedChanges callback.
   * Nothing is reported while the binding or its section is null.
   */
  private final void refreshSubmitState() {
      ProfileFieldsBindingBase profileFieldsBindingBase;
      Section section;
      profileFieldsBindingBase = binding;
      if (profileFieldsBindingBase != null) {
          section = profileFieldsBindingBase.getProfile();
          if (section != null)
              getUnsavedChanges().invoke(!kotlin.text.StringsKt.isBlank(section.getTitle())
                      && (!kotlin.text.StringsKt.isBlank(section.getContent()) || section.hasLink() || section.hasFile()));
      }
  }
  
  /**
   * Uses Section's equals through the null-safe Intrinsics.areEqual. originalSection is never left
   * null, so with no binding the comparison is against null and the method reports true.
   */
  @Override
  public boolean isEditMode() {
      ProfileFieldsBindingBase profileFieldsBindingBase;
      profileFieldsBindingBase = binding;
      return !Intrinsics.areEqual(originalSection, profileFieldsBindingBase == null ? null : profileFieldsBindingBase.getProfile());
  }
  
  /**
   * Saves the bound section with addSection, passing the member argument and the caller's
   * callbacks. It does nothing, and neither callback runs, if the binding, section or view model
   * is absent.
   */
  @Override
  public void bindViewModel(Function1<? super MemberDetails, Unit> onSucess, Function1<? super CalvariaError, Unit> onError) {
      ProfileFieldsBindingBase profileFieldsBindingBase = binding;
      if (profileFieldsBindingBase != null) {
          final Section section = profileFieldsBindingBase.getProfile();
          if (section != null) {
              ProfileEditionViewModel viewModel = getViewModel();
              if (viewModel != null) {
                  viewModel.addSection(readProfileArgument(), section, onSucess, onError);
              }
          }
      }
  }
  
  public final ProfileEditionViewModel getViewModel() {
      return viewModel;
  }
  
  public final ProfileFieldsBindingBase getBinding() {
      return binding;
  }
  
  /**
   * Builds the feature component from this fragment's context and the core component found through
   * the application context, then injects this fragment. It must run while the fragment is
   * attached, because requireContext and requireActivity throw otherwise.
   */
  @Override
  public void injectDependencies() {
      Context applicationContext;
      final ProfileEditComponent.ProfileEditComponentBuilder builder = ProfileEditComponentImpl.builder();
      Context requireContext = requireContext();
      final ProfileEditComponent.ProfileEditComponentBuilder builder1 = builder.setContext(requireContext);
      applicationContext = requireActivity().getApplicationContext();
      builder1.setCoreComponent(CoreComponentLocator.INSTANCE.locate(applicationContext)).build()
              .injectSectionEdit(this);
  }
  
  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
      
      Uri uri;
      super.onActivityResult(requestCode, resultCode, data);
      // 1001 is the request code used by pickFile; cancelled or
      // foreign results are ignored.
      if (requestCode != 1001 || resultCode != Activity.RESULT_OK || data == null) {
          return;
      }
      // Some pickers return no data URI, so only a non-null URI is handled.
      uri = data.getData();
      if (uri != null)
          handleFilePicked(uri);
  }
  
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
          final Bundle savedInstanceState) {
      
      // Binding and view model must both be assigned here, before the observers and listener below
      // dereference them. The view model is scoped to the activity, so it is shared with other
      // fragments of that activity.
      this.binding = (ProfileFieldsBindingBase) DataBindingUtil
              .inflate(inflater, LayoutIds.SECTION_EDIT, container, false);
      this.viewModel = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(ProfileEditionViewModel.class);
      // Observing with the view lifecycle owner ties each observer to this view, so a recreated
      // view registers fresh observers instead of stacking onto old ones.
      this.viewModel.getLink().observe(getViewLifecycleOwner(), r -> onLinkResult(this, r));
      this.viewModel.getLinkResult().observe(getViewLifecycleOwner(), r -> onLinkSaved(this, r));
      this.viewModel.getFileUpload().observe(getViewLifecycleOwner(), r -> onAttachmentResult(this, r));
      this.viewModel.getSaveStatus().observe(getViewLifecycleOwner(), r -> applyEditorEvent(this, r));
      // mutate() gives this background its own drawable state, so the colour filter does not tint
      // other views that share the same drawable.
      this.binding.inputField.getBackground().mutate().setColorFilter(ContextCompat.getColor(requireContext(), ResourceIds.inputTint),
              PorterDuff.Mode.SRC_ATOP);
      binding.setFieldListener(new SectionEditListener() {
          @Override
          public void removeLink() {
              final ProfileEditionViewModel viewModel = SectionEditFragment.this.getViewModel();
              if (viewModel != null) {
                  viewModel.clearLink();
              }
              final ProfileFieldsBindingBase currentBinding = SectionEditFragment.this.getBinding();
              if (currentBinding != null) {
                  final Section section = currentBinding.getProfile();
                  if (section != null) {
                      // The link is replaced with an empty Link rather than null, and the section
                      // is set again so the binding redraws. Validity is then recomputed, because
                      // the link may have been the only content.
                      section.setLink(new Link());
                      final ProfileFieldsBindingBase fieldsBinding = SectionEditFragment.this.getBinding();
                      if (fieldsBinding != null)
                          fieldsBinding.setProfile(section);
                  }
              }
              SectionEditFragment.this.refreshSubmitState();
          }
          
          @Override
          public void deleteSection() {
              final ProfileFieldsBindingBase currentBinding = SectionEditFragment.this.getBinding();
              if (currentBinding != null) {
                  final Section section = currentBinding.getProfile();
                  if (section != null) {
                      ProfileEditionViewModel viewModel = SectionEditFragment.this.getViewModel();
                      if (viewModel != null) {
                          viewModel.deleteSection(SectionEditFragment.this.readProfileArgument(),
                                  section, memberDetails -> {
                                      SectionEditFragment.this.getExitScreen().invoke(memberDetails);
                                      return Unit.INSTANCE;
                                  }, calvariaError -> {
                                      SectionEditFragment.this.getToaster().createEmptyToast().show();
                                      return Unit.INSTANCE;
                                  });
                      }
                  }
              }
          }
          
          @Override
          public void pickFile() {
              final Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
              intent.addCategory("android.intent.category.OPENABLE");
              intent.setType("*/*");
              final String[] array = { "application/pdf", "application/msword",
                      "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                      "image/png", "image/jpeg", "image/jpg" };
              intent.putExtra("android.intent.extra.MIME_TYPES", array);
              SectionEditFragment.this.startActivityForResult(intent, 1001);
          }
          
          @Override
          public void addLink() {
              // Without a fragment manager no dialog is shown. The URL typed in the dialog is
              // passed to parseUrl.
              final FragmentManager fragmentManager = SectionEditFragment.this.getFragmentManager();
              if (fragmentManager != null) {
                  AddLinkDialogFragment.Companion.newInstance(s -> {
                      final ProfileEditionViewModel viewModel = SectionEditFragment.this.getViewModel();
                      if (viewModel != null) {
                          viewModel.parseUrl(s);
                      }
                      return Unit.INSTANCE;
                  })
                          .show(fragmentManager, "add_link_dialog");
              }
          }
          
          @Override
          public void openAttachment() {
              final ProfileFieldsBindingBase currentBinding = SectionEditFragment.this.getBinding();
              if (currentBinding != null) {
                  final Section section = currentBinding.getProfile();
                  if (section != null) {
                      final FileInfo file = section.getFile();
                      if (file != null) {
                          final ProfileEditionViewModel viewModel = SectionEditFragment.this.getViewModel();
                          if (viewModel != null) {
                              viewModel.openFile(file);
                          }
                      }
                  }
              }
          }
      });
      // Title edits only recompute validity. Description edits, handled below, also feed the URL
      // relay.
      binding.textField.addTextChangedListener(
              new TextWatcher() {
          @Override
          public void afterTextChanged(final Editable editable) {
              SectionEditFragment.this.refreshSubmitState();
          }
          
          @Override
          public void beforeTextChanged(final CharSequence charSequence, final int start, final int count,
                  final int after) {
          }
          
          @Override
          public void onTextChanged(final CharSequence charSequence, final int start, final int before,
                  final int count) {
          }
      });
      binding.inputField.addTextChangedListener(
              new TextWatcher() {
          @Override
          public void afterTextChanged(final Editable editable) {
              SectionEditFragment.this.refreshSubmitState();
              if (editable != null) {
                  final String string = editable.toString();
                  if (string != null) {
                      // Every edit is pushed, and the debounce below drops all but the last of a
                      // burst.
                      SectionEditFragment.this.queryRelay.onNext(string);
                  }
              }
          }
          
          @Override
          public void beforeTextChanged(final CharSequence charSequence, final int start, final int count,
                  final int after) {
          }
          
          @Override
          public void onTextChanged(final CharSequence charSequence, final int start, final int before,
                  final int count) {
          }
      });
      // Waits for 300 ms without typing, then looks for a web URL in the text and requests a
      // preview for the first match. This subscription is disposed in onDestroyView.
      queryDisposable = queryRelay.debounce(300, TimeUnit.MILLISECONDS)
              .map(r -> matchUrl(r)).subscribe(r -> onUrlMatched(this, r));
      // Restored state takes precedence over the arguments, so edits survive recreation. The
      // "has_image" and "has_file" flags are the ones written by onSaveInstanceState.
      if (savedInstanceState != null && savedInstanceState.containsKey("section")) {
          binding.setProfile(
                  (Section)savedInstanceState.getParcelable("section"));
          binding.setHasPhoto(Boolean.valueOf(savedInstanceState.containsKey("has_image") && savedInstanceState.getBoolean("has_image")));
          imageUri = (Uri)savedInstanceState.getParcelable("image_uri");
          binding.setPhotoUri(imageUri);
          binding.setIsEditable(Boolean.valueOf(savedInstanceState.containsKey("has_file") && savedInstanceState.getBoolean("has_file")));
      }
      else {
          final Section section = this.readSectionArgument();
          binding.setProfile(section);
          // The view flags come from the MIME type. "image/png" gives hasPhoto true and isEditable
          // false; "application/pdf" gives false and true; a blank type gives false and false. The
          // prefix test is case-sensitive, so "IMAGE/PNG" is not treated as an image.
          if (section.hasFile()) {
              binding.setHasPhoto(Boolean.valueOf(kotlin.text.StringsKt.startsWith(section.getFile().getMimeType(), "image", false)));
              imageUri = Uri.parse(section.getFile().getUrl());
              binding.setPhotoUri(imageUri);
              String type;
              type = section.getFile().getMimeType();
              binding.setIsEditable(Boolean.valueOf(!kotlin.text.StringsKt.isBlank(type) && !kotlin.text.StringsKt.startsWith(type, "image", false)));
          }
      }
      // Restoring the baseline keeps isEditMode accurate across recreation. A null baseline is
      // replaced with an empty Section.
      if (savedInstanceState != null && savedInstanceState.containsKey("original_section")) {
          this.originalSection = (Section)savedInstanceState.getParcelable("original_section");
          if (this.originalSection == null) {
              this.originalSection = new Section();
          }
      }
      else {
          // Deep copy of the section argument through a JSON round trip
          final Gson gson = new Gson();
          final Gson gson2 = new Gson();
          // The JSON round trip yields an object independent of the bound section, so edits never
          // change the baseline.
          this.originalSection = gson.fromJson(gson2.toJson(this.readSectionArgument()), Section.class);
      }
      return binding.getRoot();
  }
  
  @Override
  public void onSaveInstanceState(final Bundle bundle) {
      // Stores the bound section plus view flags derived from its file's MIME type, matching
      // onCreateView. The baseline and preview URI are always stored, even without a binding.
      super.onSaveInstanceState(bundle);
      if (binding != null) {
          final Section section = binding.getProfile();
          if (section != null) {
              bundle.putParcelable("section", section);
              boolean hasImage = kotlin.text.StringsKt.startsWith(section.getFile().getMimeType(), "image", false);
              bundle.putBoolean("has_image", hasImage);
              String mimeType = section.getFile().getMimeType();
              bundle.putBoolean("has_file", !kotlin.text.StringsKt.isBlank(mimeType) && !kotlin.text.StringsKt.startsWith(mimeType, "image", false));
          }
      }
      bundle.putParcelable("original_section", originalSection);
      bundle.putParcelable("image_uri", imageUri);
  }
  
  @Override
  public void onDestroyView() {
      // Disposing before the view goes away stops a pending debounced URL from reaching the view
      // model afterwards.
      if (queryDisposable != null) {
          queryDisposable.dispose();
          queryDisposable = null;
      }
      super.onDestroyView();
  }
  
  /**
   * Forwards each save status to the binding's validation variable.
   */
  private static final void applyEditorEvent(final SectionEditFragment sectionEditFragment,
          final ViewVisibility edition) {
      sectionEditFragment.getBinding().setValidation(edition);
  }
  
  private static final Matcher matchUrl(final String s) {
      return Patterns.WEB_URL.matcher(s);
  }
  
  /**
   * find() searches anywhere inside the text, not only the whole string, and group() returns just
   * the matched URL. Text without a match sends nothing.
   */
  private static final void onUrlMatched(final SectionEditFragment sectionEditFragment,
          final Matcher matcher) {
      if (matcher.find()) {
          final ProfileEditionViewModel viewModel = sectionEditFragment.getViewModel();
          if (viewModel != null) {
              viewModel.parseLink(matcher.group());
          }
      }
  }
  
  /**
   * Shows the link-parse loading state through setLastNameStatus. ERROR shows an empty toast;
   * SUCCESS with data stores the link in the section and rebinds. Validity is recomputed for every
   * status, including loading and null.
   */
  private static final void onLinkResult(final SectionEditFragment sectionEditFragment,
          final LoadingResource loadingResource) {
      Link link = null;
      sectionEditFragment.getBinding().setLastNameStatus(loadingResource);
      LoadingStatus status;
      if (loadingResource == null) {
          status = null;
      } else {
          status = loadingResource.getStatus();
      }
      if (status == LoadingStatus.ERROR) {
          sectionEditFragment.getToaster().createEmptyToast().show();
      } else if (status == LoadingStatus.SUCCESS) {
          if (loadingResource != null) {
              link = (Link)loadingResource.getData();
              if (link != null) {
                  final ProfileFieldsBindingBase currentBinding = sectionEditFragment.getBinding();
                  if (currentBinding != null) {
                      final Section section = currentBinding.getProfile();
                      if (section != null) {
                          section.setLink(link);
                          final ProfileFieldsBindingBase fieldsBinding = sectionEditFragment.getBinding();
                          if (fieldsBinding != null) {
                              fieldsBinding.setProfile(section);
                          }
                      }
                  }
              }
          }
      }
      sectionEditFragment.refreshSubmitState();

  }
  
  /**
   * Reacts only to SUCCESS with non-null link data. Every other status is ignored, with no toast
   * and no validity refresh.
   */
  private static final void onLinkSaved(final SectionEditFragment sectionEditFragment,
          final LoadingResource loadingResource) {
      Link link;
      if ((loadingResource == null ? null : loadingResource.getStatus()) == LoadingStatus.SUCCESS &&
              (loadingResource != null) && (link = (Link) loadingResource.getData()) != null) {
          final ProfileFieldsBindingBase currentBinding = sectionEditFragment.getBinding();
          if (currentBinding != null) {
              final Section section = currentBinding.getProfile();
              if (section != null) {
                  section.setLink(link);
                  ProfileFieldsBindingBase fieldsBinding = sectionEditFragment.getBinding();
                  if (fieldsBinding != null) {
                      fieldsBinding.setProfile(section);
                  }
              }
          }
      }
  }
  
  /**
   * Shows the upload state through setNameStatus. On success, the file is stored, hasPhoto and
   * isEditable follow the MIME prefix as in onCreateView ("image/jpeg" gives true and false), and
   * the photo URI is the local imageUri set in handleFilePicked.
   */
  private static final void onAttachmentResult(final SectionEditFragment sectionEditFragment,
          final LoadingResource loadingResource) {
      sectionEditFragment.getBinding().setNameStatus(loadingResource);
      LoadingStatus status;
      if (loadingResource == null) {
          status = null;
      } else {
          status = loadingResource.getStatus();
      }
      if (status == LoadingStatus.ERROR) {
          sectionEditFragment.getToaster().createEmptyToast().show();
      } else if (status == LoadingStatus.SUCCESS) {
          final FileInfo fileInfo = (FileInfo)loadingResource.getData();
          if (fileInfo != null) {
              final ProfileFieldsBindingBase profileFieldsBindingBase = sectionEditFragment.getBinding();
              if (profileFieldsBindingBase != null) {
                  final Section section = profileFieldsBindingBase.getProfile();
                  if (section != null) {
                      section.setFile(fileInfo);
                      final ProfileFieldsBindingBase fieldsBinding = sectionEditFragment.getBinding();
                      if (fieldsBinding != null)
                          fieldsBinding.setProfile(section);
                      final boolean hasImages = kotlin.text.StringsKt.startsWith(fileInfo.getMimeType(), "image", false);
                      final ProfileFieldsBindingBase hasPhotoBinding = sectionEditFragment.getBinding();
                      if (hasPhotoBinding != null)
                          hasPhotoBinding.setHasPhoto(Boolean.valueOf(hasImages));
                      final ProfileFieldsBindingBase editableBinding = sectionEditFragment.getBinding();
                      if (editableBinding != null)
                          editableBinding.setIsEditable(Boolean.valueOf(!hasImages));
                      final ProfileFieldsBindingBase photoBinding = sectionEditFragment.getBinding();
                      if (photoBinding != null)
                          photoBinding.setHasPhoto(Boolean.valueOf(kotlin.text.StringsKt.startsWith(fileInfo.getMimeType(), "image", false)));
                      final ProfileFieldsBindingBase photoUriBinding = sectionEditFragment.getBinding();
                      if (photoUriBinding != null)
                          photoUriBinding.setPhotoUri(sectionEditFragment.imageUri);
                  }
              }
          }
      }
      sectionEditFragment.refreshSubmitState();

  }
  
  /**
   * newInstance stores both values under the keys that readProfileArgument and readSectionArgument
   * read. Null values fall back to fresh objects there.
   */
  public static final class Factory {
      private Factory() {
          super();
      }
      
      public final SectionEditFragment newInstance(final MemberDetails memberDetails,
              final Section section) {
          final SectionEditFragment sectionEditFragment = new SectionEditFragment();
          final Bundle arguments = new Bundle();
          arguments.putParcelable("profile", memberDetails);
          arguments.putParcelable("section", section);
          sectionEditFragment.setArguments(arguments);
          return sectionEditFragment;
      }
  }
}
