/*
 * Builds UTM parameters either from the current Adjust attribution or from the session
 * preferences. Attribution wins only when the caller allows it and the attribution has a non-empty
 * campaign; otherwise the stored session values are returned as they are.
 */
package com.calvaria.tracking.utm;

import com.adjust.sdk.AdjustAttribution;
import com.calvaria.model.utm.UtmParams;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.AdjustAttributionProvider;

public final class UtmParametersProviderImpl implements UtmParametersProvider {
    private final BasePreferencesManager preferencesManager;
    private final AdjustAttributionProvider adjustAttributionProvider;

    public UtmParametersProviderImpl (BasePreferencesManager preferencesManager, AdjustAttributionProvider adjustAttributionProvider) {
        this.preferencesManager = preferencesManager;
        this.adjustAttributionProvider = adjustAttributionProvider;
    }

    @Override
    public UtmParams getUtmParameters(boolean useAttribution) {
        // The attribution is fetched even when useAttribution is false and then goes unused.
        AdjustAttribution attribution = this.adjustAttributionProvider.getAttribution();
        if (useAttribution && attribution != null) {
            CharSequence campaign = attribution.campaign;
            // An empty campaign is treated like a missing one and sends the call to the stored
            // values.
            if (campaign != null && campaign.length() != 0) {
                String network = attribution.network;
                // The network value fills both source and medium, and a null network leaves both
                // empty.
                String source = network == null ? "" : network;
                String medium = network == null ? "" : network;
                String campaignName = attribution.campaign == null ? "" : attribution.campaign;
                String creative = attribution.creative == null ? "" : attribution.creative;
                String adid = attribution.adid == null ? "" : attribution.adid;

                // Example: campaign "spring", network "search", creative null gives source and
                // medium "search", campaign "spring" and creative "".
                return new UtmParams(source, medium, campaignName, creative, adid, null, 32, null);
            }
        }

        // Without an attributed campaign, fall back to the stored UTM parameters.
        return this.preferencesManager.getSessionPreferences().getUtmParams();
    }

}
