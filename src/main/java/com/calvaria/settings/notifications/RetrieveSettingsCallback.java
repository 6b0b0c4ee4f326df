package com.calvaria.settings.notifications;

import android.util.Log;

import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.notification.NotificationSettings;
import com.calvaria.model.state2.Resource;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Finishes loading. It merges the fetched job alerts into the settings it was given, then
 * publishes the settings.
 */
final class RetrieveSettingsCallback implements Function1<List<JobAlert>, Unit> {

    private final NotificationSettings settings;
    private final NotificationSettingsViewModel viewModel;

    RetrieveSettingsCallback(NotificationSettings settings, NotificationSettingsViewModel viewModel) {
        this.settings = settings;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(List<JobAlert> it) {
        // Copies the list so later changes to alerts apply to this list only, not to the list the
        // repository passed in.
        settings.setJobAlerts(new ArrayList<>(it));
        Log.d(NotificationSettingsViewModel.TAG, "retrieved settings : " + settings);
        // Success goes out with postValue while settingsLiveData uses setValue, so this must run on the main
        // thread. The settings value can reach observers before the resource value does.
        viewModel.getAlertsLiveData().postValue(Resource.factory.success(settings));

        viewModel.getSettingsLiveData().setValue(settings);
        return Unit.INSTANCE;
    }
}
