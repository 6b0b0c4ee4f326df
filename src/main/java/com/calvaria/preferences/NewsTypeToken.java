package com.calvaria.preferences;

import com.calvaria.model.news.News;

import java.util.List;

// Captures the generic list type for JSON deserialization
public final class NewsTypeToken extends e.e.b.a0.a<List<? extends News>> {
    NewsTypeToken() {
        super();
    }
}
