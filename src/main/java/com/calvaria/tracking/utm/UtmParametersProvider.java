/*
 * Declares the request for UTM parameters, with a flag that chooses whether attribution data may
 * be used. DefaultImpls supplies a static helper that substitutes false for the flag when the mask
 * marks it as omitted, then calls the provider.
 */
package com.calvaria.tracking.utm;

import com.calvaria.model.utm.UtmParams;

public interface UtmParametersProvider {
    UtmParams getUtmParameters(boolean useAttribution);

    public static final class DefaultImpls {
        // Applies the default value of useAttribution when bit 0 of the mask is set.
        public static UtmParams getUtmParameters(UtmParametersProvider provider, boolean useAttribution, int mask, Object superMarker) {
            // Callers must pass null for superMarker; any other value throws before the provider
            // is called.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUtmParameters");
            } else {
                // Example: with mask 1 and useAttribution true the provider gets false; with mask
                // 0 it gets true.
                if ((mask & 1) != 0) {
                    useAttribution = false;
                }

                return provider.getUtmParameters(useAttribution);
            }
        }
    }
}
