/*
 * Abstract binding that holds fifteen views of the step indicator layout: icons, rings, a pulse
 * ring, an outer ripple, an active circle, a final check icon and two text labels. It has no
 * variables and exists only to give RegistrationStepsAnimator and the screen binding typed access
 * to these views.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RegistrationStepsBinding extends ViewDataBinding {
    public final ImageView rippleOuter;
    public final ImageView activeCircle;
    public final ImageView pulseRing;
    public final ImageView stepFiveIcon;
    public final ImageView stepFiveRing;
    public final ImageView stepFourIcon;
    public final ImageView stepFourRing;
    public final ImageView stepThreeIcon;
    /**
     * This is an ImageView despite its name. Only stepOneLabel and stepTwoLabel are TextViews.
     */
    public final ImageView stepThreeLabel;
    public final ImageView stepThreeRing;
    public final ImageView stepTwoIcon;
    public final ImageView stepOneIcon;
    public final TextView stepTwoLabel;
    public final TextView stepOneLabel;
    public final ImageView finalCheckIcon;

    /**
     * The parameter order differs from the field order above. Subclasses pass views by position,
     * so any reordering here must be matched in every call.
     */
    protected RegistrationStepsBinding(Object obj, View view, int localFieldCount, ImageView stepOneIcon,
                                       TextView stepOneLabel, ImageView stepTwoIcon, ImageView stepThreeIcon, ImageView stepFourIcon,
                                       ImageView rippleOuter, TextView stepTwoLabel, ImageView stepThreeRing, ImageView pulseRing,
                                       ImageView activeCircle, ImageView stepThreeLabel, ImageView stepFourRing, ImageView stepFiveIcon,
                                       ImageView stepFiveRing, ImageView finalCheckIcon) {
        super(obj, view, localFieldCount);
        this.stepOneIcon = stepOneIcon;
        this.stepOneLabel = stepOneLabel;
        this.stepTwoIcon = stepTwoIcon;
        this.stepThreeIcon = stepThreeIcon;
        this.stepFourIcon = stepFourIcon;
        this.rippleOuter = rippleOuter;
        this.stepTwoLabel = stepTwoLabel;
        this.stepThreeRing = stepThreeRing;
        this.pulseRing = pulseRing;
        this.activeCircle = activeCircle;
        this.stepThreeLabel = stepThreeLabel;
        this.stepFourRing = stepFourRing;
        this.stepFiveIcon = stepFiveIcon;
        this.stepFiveRing = stepFiveRing;
        this.finalCheckIcon = finalCheckIcon;
    }
}
