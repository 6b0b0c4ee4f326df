/*
 * Caches three lists (jobs, news and suggested jobs) in the state_preferences store as JSON arrays
 * written by Gson. Each setter serializes the whole list into one string. Each getter parses that
 * string back through a TypeToken subclass that keeps the generic element type.
 */
package com.calvaria.preferences;

import android.content.Context;

import com.calvaria.model.job.JobPreview;
import com.calvaria.model.news.News;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class StatePreferences extends BasePreferences {

    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final boolean debugMode;

    @Override
    public boolean isDebugMode() {
        return this.debugMode;
    }

    public final List<JobPreview> getJobs() {
        String string = this.getPrefs().getString("jobs", "");
        List<JobPreview> list;
        // An absent or blank value yields a new empty ArrayList. A stored value that is not a JSON
        // array makes Gson throw instead.
        if (string == null || StringsKt.isBlank(string)) {
            list = new ArrayList<>();
        } else {
            // Parsing into a JsonArray and then converting it with the type token yields
            // JobPreview elements rather than generic maps.
            JsonArray jsonArray = new Gson().fromJson(string, JsonArray.class);
            Type type = (new JobsTypeToken()).getType();
            list = (List<JobPreview>) new Gson().fromJson(jsonArray, type);
        }

        return list;
    }

    public final List<News> getNews() {
        String string = this.getPrefs().getString("news", "");
        List<News> list;
        if (string == null || StringsKt.isBlank(string)) {
            list = new ArrayList<>();
        } else {
            JsonArray jsonArray = new Gson().fromJson(string, JsonArray.class);
            Type type = (new NewsTypeToken()).getType();
            list = (List<News>) new Gson().fromJson(jsonArray, type);
        }

        return list;
    }

    public final List<JobPreview> getSuggestedJobs() {
        String string = this.getPrefs().getString("suggested_jobs", "");
        List<JobPreview> list;
        if (string == null || StringsKt.isBlank(string)) {
            list = new ArrayList<>();
        } else {
            JsonArray jsonArray = new Gson().fromJson(string, JsonArray.class);
            // SuggestedJobsTypeToken declares the same List type as JobsTypeToken.
            Type type = (new SuggestedJobsTypeToken()).getType();
            list = (List<JobPreview>) new Gson().fromJson(jsonArray, type);
        }

        return list;
    }

    public final void setJobs(ArrayList<JobPreview> jobs) {
        // An empty list is stored as [], which getJobs turns back into an empty list. A null list
        // makes getAsJsonArray throw, because toJsonTree returns JsonNull.
        this.getPrefs().edit().putString("jobs", (new Gson()).toJsonTree(jobs).getAsJsonArray().toString()).apply();
    }

    public final void setNews(ArrayList<News> news) {
        this.getPrefs().edit().putString("news", (new Gson()).toJsonTree(news).getAsJsonArray().toString()).apply();
    }

    public final void setSuggestedJobs(ArrayList<JobPreview> jobs) {
        this.getPrefs().edit().putString("suggested_jobs", (new Gson()).toJsonTree(jobs).getAsJsonArray().toString()).apply();
    }

    public StatePreferences(final Context context, final boolean debugMode) {
        // The manager builds this with true, so clearTransient in ContextPreferences wipes all
        // three lists.
        super(context, "state_preferences", debugMode);
        this.context = context;
        this.debugMode = debugMode;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
