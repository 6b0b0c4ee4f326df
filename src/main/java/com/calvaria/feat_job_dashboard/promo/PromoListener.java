/*
 * Callbacks a promo row uses: clearing the promo and receiving course counts.
 */
package com.calvaria.feat_job_dashboard.promo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PromoListener {
    void clearPromo();

    void setCountCallback(Function1<? super Integer, Unit> callback);
}
