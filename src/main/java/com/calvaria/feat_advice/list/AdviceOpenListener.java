/*
 * Single callback an advice row binding uses to report which preview was opened.
 */
package com.calvaria.feat_advice.list;

import com.calvaria.model.advice.AdvicePreview;

public interface AdviceOpenListener {
    void onAdviceOpen(AdvicePreview advicePreview);
}
