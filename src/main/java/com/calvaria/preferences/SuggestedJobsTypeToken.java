package com.calvaria.preferences;

import com.calvaria.model.job.JobPreview;

import java.util.List;

// Captures the generic list type for JSON deserialization
public final class SuggestedJobsTypeToken extends e.e.b.a0.a<List<? extends JobPreview>> {
    SuggestedJobsTypeToken() {
        super();
    }
}
