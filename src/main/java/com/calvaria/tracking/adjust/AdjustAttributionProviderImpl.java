/*
 * Supplies the attribution straight from the static Adjust SDK call, with no caching or conversion
 * of its own.
 */
package com.calvaria.tracking.adjust;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;

public final class AdjustAttributionProviderImpl implements AdjustAttributionProvider {
    @Override
    public AdjustAttribution getAttribution() {
        return Adjust.getAttribution();
    }
}
