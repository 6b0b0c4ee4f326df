/*
 * Builds the courses promo row. The constructor fills the binding's subtitle, hands the listener
 * to the binding, and registers a callback through which the listener later pushes a course count.
 * Each count is formatted for the locale, inserted into a string resource and shown as the title,
 * with the number set in a medium font.
 */
package com.calvaria.feat_job_dashboard.promo;

import android.content.Context;
import android.text.SpannableString;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_dashboard.DashboardStrings;
import com.calvaria.feat_job_dashboard.databinding.JobTitleBinding;
import com.calvaria.utils.SpanUtils;
import com.calvaria.utils.SpannableUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.NumberFormat;

public final class PromoViewHolder extends RecyclerView.ViewHolder {
    private final JobTitleBinding binding;

    public PromoViewHolder(JobTitleBinding binding, PromoListener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        binding.setSubtitle("https://cdn.example/apps/courses_promo.jpg");
        binding.setTitleAdapter(listener);
        // The listener keeps this callback, and each count it later passes rewrites this holder's
        // title.
        listener.setCountCallback(new CourseCountCallback());
    }

    // Puts the formatted course count into the title, highlighted with the medium font
    private final class CourseCountCallback extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            // Kotlin calls the generic invoke with a boxed Integer; unboxing through Number and
            // returning Unit bridges to the int overload.
            invoke(((Number) o).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int it) {
            // Uses the default locale's grouping, e.g. 1234 becomes "1,234" in an English locale.
            String courseCountFormatted = NumberFormat.getNumberInstance().format(it);
            PromoViewHolder promoViewHolder = PromoViewHolder.this;
            JobTitleBinding binding = promoViewHolder.getBinding();
            SpannableString spannableString = new SpannableString(promoViewHolder.getBinding().getRoot().getContext().getString(DashboardStrings.course_count_title, courseCountFormatted));
            Context context = promoViewHolder.getBinding().getRoot().getContext();
            SpanUtils.Font font = SpanUtils.Font.WORK_SANS_MEDIUM;
            Intrinsics.checkNotNullExpressionValue(courseCountFormatted, "courseCountFormatted");
            // The same formatted string goes into the resource text and to applyFont, so the
            // styled part matches the number shown.
            binding.setTitleText(SpannableUtils.applyFont(spannableString, context, font, courseCountFormatted));
        }

        CourseCountCallback() {
            super(1);
        }
    }

    public final JobTitleBinding getBinding() {
        return this.binding;
    }
}
