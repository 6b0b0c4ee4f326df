package com.calvaria.preferences;

import com.calvaria.model.news.News;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for JSON deserialization
public final class NewsTypeToken extends TypeToken<List<? extends News>> {
    NewsTypeToken() {
        super();
    }
}
