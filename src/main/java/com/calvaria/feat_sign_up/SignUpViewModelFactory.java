/*
 * Builds the sign-up screen's view model for ViewModelProvider. The constructor null-checks and
 * stores eight shared services. On each request, create hands those same references, plus a new
 * TagLogger, to a new RegisterViewModel, and it rejects any other requested class.
 */
package com.calvaria.feat_sign_up;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_sign_up.register.RegisterViewModel;
import com.calvaria.lib_network_auth.AuthService;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.AdjustAttributionProvider;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.TagLogger;
import com.dallavio.lib_network_settings.MobileSettingsSource;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpViewModelFactory implements ViewModelProvider.Factory
{
	private final AnalyticsLogger analytics;
	private final UtmParametersProvider utmParamsManager;
	private final BasePreferencesManager preferencesManager;
	private final TrackingEvents adjustEventsManager;
	private final AdjustAttributionProvider adjustManager;
	private final AuthService authRepository;
	private final UserRequests userRepository;
	private final MobileSettingsSource settingsRepository;

	/**
	 * Each argument goes through Intrinsics.checkNotNullParameter, which throws with the
	 * parameter's name when it is null, so a missing dependency fails here and not later inside
	 * the view model.
	 */
	public SignUpViewModelFactory(AnalyticsLogger analytics,
								  UtmParametersProvider utmParamsManager, BasePreferencesManager preferencesManager,
								  TrackingEvents adjustEventsManager, AdjustAttributionProvider adjustManager,
								  AuthService authRepository, UserRequests userRepository, MobileSettingsSource settingsRepository)
	{
		super();
		Intrinsics.checkNotNullParameter(analytics,
				"analytics");
		Intrinsics.checkNotNullParameter(utmParamsManager,
				"utmParamsManager");
		Intrinsics.checkNotNullParameter(preferencesManager,
				"preferencesManager");
		Intrinsics.checkNotNullParameter(adjustEventsManager,
				"adjustEventsManager");
		Intrinsics.checkNotNullParameter(adjustManager,
				"adjustManager");
		Intrinsics.checkNotNullParameter(authRepository,
				"authRepository");
		Intrinsics.checkNotNullParameter(userRepository,
				"userRepository");
		Intrinsics.checkNotNullParameter(settingsRepository,
				"settingsRepository");
		this.analytics = analytics;
		this.utmParamsManager = utmParamsManager;
		this.preferencesManager = preferencesManager;
		this.adjustEventsManager = adjustEventsManager;
		this.adjustManager = adjustManager;
		this.authRepository = authRepository;
		this.userRepository = userRepository;
		this.settingsRepository = settingsRepository;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass)
	{
		Intrinsics.checkNotNullParameter(modelClass,
				"modelClass");
		// isAssignableFrom is true for RegisterViewModel itself and for any of its supertypes, so
		// asking for ViewModel.class also yields a RegisterViewModel.
		if (modelClass.isAssignableFrom(RegisterViewModel.class)) {
			// The arguments are passed in a different order from this factory's constructor and
			// must follow RegisterViewModel's parameter list. Each view model gets its own logger,
			// tagged "SignUpVM".
			return (T)(new RegisterViewModel(
					new TagLogger("SignUpVM"),
					analytics,
					preferencesManager,
					adjustManager,
					utmParamsManager,
					adjustEventsManager,
					authRepository,
					userRepository,
					settingsRepository
			));
		}
		// Any requested class to which RegisterViewModel cannot be assigned ends here.
		throw new IllegalArgumentException("ViewModel not found");
	}
}
