/*
 * Contract for playing a one-shot animation on a given view.
 */
package com.calvaria.ui.animation;

import android.view.View;

public interface ViewAnimator {
    void animate(View view);
}
