package com.calvaria.preferences;

import com.calvaria.model.job.JobPreview;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for JSON deserialization
public final class SuggestedJobsTypeToken extends TypeToken<List<? extends JobPreview>> {
    SuggestedJobsTypeToken() {
        super();
    }
}
