package com.calvaria.feat_advice.details;

import com.calvaria.model.advice.Advice;

/**
 * Share listener, implement to offer a way to share.
 */
public interface ShareListener {
    /**
     * Receives the advice to share; AdviceActivity shares its link.
     */
    void onShare(Advice advice);
}
