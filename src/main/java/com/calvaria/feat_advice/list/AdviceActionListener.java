/*
 * Callbacks from the advice layout for opening one advice preview and for its retry action.
 */
package com.calvaria.feat_advice.list;

import com.calvaria.model.advice.AdvicePreview;

public interface AdviceActionListener {
    void onAdviceOpen(AdvicePreview advicePreview);

    void onRetry();
}
