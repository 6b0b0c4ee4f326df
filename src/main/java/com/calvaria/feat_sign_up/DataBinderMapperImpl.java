/*
 * Maps this module's data-binding layouts to their binding classes and back. getDataBinder turns a
 * layout resource id into a small local index through layoutIds, then checks the root view's tag
 * string before it constructs the binding; getLayoutId goes the other way, from tag to layout id,
 * through LayoutTagMap. collectDependencies lists the mappers of other modules, so layouts missing
 * from these tables can be looked up in them, and convertBrIdToString names binding variable ids
 * through InnerBrLookup. All tables are static and filled once in static initializers, so every
 * instance shares them.
 */
package com.calvaria.feat_sign_up;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_sign_up.databinding.FacebookNoEmailDialogBindingImpl;
import com.calvaria.feat_sign_up.databinding.LandingPageBindingImpl;
import com.calvaria.feat_sign_up.databinding.RegisterActivityBinding;
import com.calvaria.feat_sign_up.databinding.SignUpChoiceBindingImpl;
import com.calvaria.feat_sign_up.databinding.SignUpSingleButtonBindingImpl;
import com.calvaria.feat_sign_up.databinding.RegisterFormBindingImpl;
import com.calvaria.feat_sign_up.databinding.SignUpFormBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
	/**
	 * Maps a layout resource id to a local index from 1 to 7 for the switches below. Index 0 is
	 * kept free because SparseIntArray.get returns 0 for a missing key, and that 0 is how an
	 * unknown layout is detected.
	 */
	private static final SparseIntArray layoutIds = new SparseIntArray(7);
	static  {
		layoutIds.put(LayoutIds.activity_register, 1);
		layoutIds.put(LayoutIds.activity_register_landing_page, 2);
		layoutIds.put(LayoutIds.dialog_fragment_sign_in_failed, 3);
		layoutIds.put(LayoutIds.email_in_use_dialog_layout, 4);
		layoutIds.put(LayoutIds.facebook_no_email_dialog_layout, 5);
		layoutIds.put(LayoutIds.fragment_sign_in, 6);
		layoutIds.put(LayoutIds.fragment_sign_up, 7);
	}

	/**
	 * Builds a new list of 27 other mappers on each call, so layouts that are not in layoutIds can
	 * be looked up in them.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<>(27);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.calvaria.analytics.DataBinderMapperImpl());
		result.add(new com.calvaria.core.DataBinderMapperImpl());
		result.add(new com.calvaria.feat_about.DataBinderMapperImpl());
		result.add(new com.calvaria.feat_account_deactivation.DataBinderMapperImpl());
		result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
		result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
		result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
		result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
		result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
		result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
		result.add(new com.calvaria.lib_network_auth.DataBinderMapperImpl());
		result.add(new com.calvaria.lib_network_user.DataBinderMapperImpl());
		result.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
		result.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
		result.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
		result.add(new com.calvaria.linkedin.DataBinderMapperImpl());
		result.add(new com.calvaria.logout.DataBinderMapperImpl());
		result.add(new com.calvaria.model.DataBinderMapperImpl());
		result.add(new com.calvaria.networking.DataBinderMapperImpl());
		result.add(new com.calvaria.preferences.DataBinderMapperImpl());
		result.add(new com.calvaria.runnel.DataBinderMapperImpl());
		result.add(new com.calvaria.tracking.DataBinderMapperImpl());
		result.add(new com.calvaria.ui.DataBinderMapperImpl());
		result.add(new com.calvaria.utils.DataBinderMapperImpl());
		result.add(new com.dallavio.lib_network_settings.DataBinderMapperImpl());
		result.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// Example: layoutId LayoutIds.fragment_sign_up gives 7, so the tag must read
		// "layout/fragment_sign_up_0" and a SignUpFormBinding is built. An id from another module
		// gives 0, and the method falls through to return null.
		int localizedLayoutId = layoutIds.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// A mapped layout whose root has no tag cannot be matched, so this throws instead of
			// returning null.
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
				case  1:
					// Each case accepts exactly one tag string, the same one that LayoutTagMap
					// maps back to this layout. Any other tag throws IllegalArgumentException
					// naming the layout and the received tag.
					if("layout/activity_register_0".equals(tag)) {
						return new RegisterActivityBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
				case  2:
					if("layout/activity_register_landing_page_0".equals(tag)) {
						return new LandingPageBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_register_landing_page is invalid. Received: " + tag);
				case  3:
					if("layout/dialog_fragment_sign_in_failed_0".equals(tag)) {
						return new FacebookNoEmailDialogBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for dialog_fragment_sign_in_failed is invalid. Received: " + tag);
				case  4:
					if("layout/email_in_use_dialog_layout_0".equals(tag)) {
						return new SignUpChoiceBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for email_in_use_dialog_layout is invalid. Received: " + tag);
				case  5:
					if("layout/facebook_no_email_dialog_layout_0".equals(tag)) {
						return new SignUpSingleButtonBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for facebook_no_email_dialog_layout is invalid. Received: " + tag);
				case  6:
					if("layout/fragment_sign_in_0".equals(tag)) {
						return new RegisterFormBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
				case  7:
					if("layout/fragment_sign_up_0".equals(tag)) {
						return new SignUpFormBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
			}
		}
		return null;
	}

	/**
	 * Variant for a binding that starts from several root views. A null or empty array returns
	 * null before any lookup, and only the first view's tag is checked.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIds.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
			}
		}
		return null;
	}

	/**
	 * Reverse lookup from a root tag such as "layout/fragment_sign_in_0" to its layout resource
	 * id. A null or unknown tag yields 0.
	 */
	@Override
	public int getLayoutId(String tag) {  if (tag == null) {
		return 0;
	}
		Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);  return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * Nested holder class, so by Java class-initialization rules the tag map is built only when
	 * getLayoutId first touches it.
	 */
	private static class LayoutTagMap
	{
		static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(7);
		static  {
			tagToLayoutId.put("layout/activity_register_0", LayoutIds.activity_register);
			tagToLayoutId.put("layout/activity_register_landing_page_0", LayoutIds.activity_register_landing_page);
			tagToLayoutId.put("layout/dialog_fragment_sign_in_failed_0", LayoutIds.dialog_fragment_sign_in_failed);
			tagToLayoutId.put("layout/email_in_use_dialog_layout_0", LayoutIds.email_in_use_dialog_layout);
			tagToLayoutId.put("layout/facebook_no_email_dialog_layout_0", LayoutIds.facebook_no_email_dialog_layout);
			tagToLayoutId.put("layout/fragment_sign_in_0", LayoutIds.fragment_sign_in);
			tagToLayoutId.put("layout/fragment_sign_up_0", LayoutIds.fragment_sign_up);
		}
	}

  /**
   * Returns the name of a binding variable id, or null for an unknown id, since SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(13);

    static {
      // Id 0 is the catch-all entry "_all". The other entries take their ids from both BR and
      // BindingIds constants.
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_sign_up.BR.actions, "actions");
      sKeys.put(com.calvaria.feat_sign_up.BR.visibilityState, "visibilityState");
      sKeys.put(com.calvaria.feat_sign_up.BindingIds.email, "email");
      sKeys.put(com.calvaria.feat_sign_up.BindingIds.firstName, "firstName");
      sKeys.put(com.calvaria.feat_sign_up.BindingIds.firstNameError, "firstNameError");
      sKeys.put(com.calvaria.feat_sign_up.BindingIds.lastName, "lastName");
      sKeys.put(com.calvaria.feat_sign_up.BindingIds.lastNameError, "lastNameError");
      sKeys.put(com.calvaria.feat_sign_up.BindingIds.newsletterOptIn, "newsletterOptIn");
      sKeys.put(com.calvaria.feat_sign_up.BindingIds.password, "password");
      sKeys.put(com.calvaria.feat_sign_up.BindingIds.status, "status");
      sKeys.put(com.calvaria.feat_sign_up.BindingIds.termsAccepted, "termsAccepted");
      sKeys.put(com.calvaria.feat_sign_up.BindingIds.viewModel, "viewModel");
    }
  }
}
