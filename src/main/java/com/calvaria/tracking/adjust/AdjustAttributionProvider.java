/*
 * Interface for reading the current Adjust attribution; its caller here treats null as no
 * attribution.
 */
package com.calvaria.tracking.adjust;

import com.adjust.sdk.AdjustAttribution;

public interface AdjustAttributionProvider {
    AdjustAttribution getAttribution();
}
