/*
 * Builds a question-progress label from a string resource, sets a regular font on the "/max" part,
 * and puts the styled text on the given TextView.
 */
package com.calvaria.feat_ability_test;

import android.text.SpannableString;
import android.widget.TextView;

import com.calvaria.utils.SpanUtils;
import com.calvaria.utils.SpannableUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressTextHelper {
    public static final void setProgressText(TextView view, int maxIndex, int index) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The format receives index before maxIndex, which is the reverse of the parameter order.
        // For example, setProgressText(view, 10, 3) formats with 3 and then 10.
        SpannableString spannableString = new SpannableString(view.getContext().getString(StringIds.abilityTestQuestionProgress, Integer.valueOf(index), Integer.valueOf(maxIndex)));
        // The text passed is "/" plus maxIndex, so for maxIndex 10 the font is requested for "/10"
        // within the formatted string.
        SpannableUtils.applyFont(spannableString, view.getContext(),
                SpanUtils.Font.WORK_SANS_REGULAR,
                Intrinsics.stringPlus("/", Integer.valueOf(maxIndex)));
        view.setText(spannableString);
    }
}
