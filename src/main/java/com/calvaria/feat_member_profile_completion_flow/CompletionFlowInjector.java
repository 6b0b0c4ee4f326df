/*
 * Assigns collaborators straight into fields of a CompletionFlowActivity, one static setter per
 * field, so they can be set from outside without constructor arguments. Each setter overwrites its
 * field with whatever it is given. Match setters by parameter type: setResourceProvider fills
 * permissionsManager with a PermissionsManager, and setPreferenceStore fills toaster with a
 * ToastFactory.
 */
package com.calvaria.feat_member_profile_completion_flow;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_profile_edition.EditMyProfileViewModelFactory;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;

public final class CompletionFlowInjector {

	public static final void setAnalytics(CompletionFlowActivity injectTarget, AnalyticsLogger analytics) {
		injectTarget.analyticsModule = analytics;
	}	
	public static final void setNavigator(CompletionFlowActivity injectTarget, CompletionFlowNavigator navigator) {
		injectTarget.completionFlowHelper = navigator;
	}	
	public static final void setResourceProvider(CompletionFlowActivity injectTarget, PermissionsManager resourceProvider) {
		injectTarget.permissionsManager = resourceProvider;
	}	
	public static final void setPreferenceStore(CompletionFlowActivity injectTarget, ToastFactory preferenceStore) {
		injectTarget.toaster = preferenceStore;
	}	
	public static final void setProfileEditor(CompletionFlowActivity injectTarget, EditMyProfileViewModelFactory profileEditor) {
		injectTarget.viewModelFactory = profileEditor;
	}	
}
