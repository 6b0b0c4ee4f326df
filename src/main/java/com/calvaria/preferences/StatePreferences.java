package com.calvaria.preferences;

import android.content.Context;

import com.calvaria.model.job.JobPreview;
import com.calvaria.model.news.News;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds cached jobs, news and suggested jobs as JSON strings under "state_preferences".
 */
public final class StatePreferences extends BasePreferences {

    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final boolean persistent;

    @Override
    public boolean isDebugMode() {
        return this.persistent;
    }

    /**
     * A missing, null or blank stored string gives a new empty list. Any other string is parsed as
     * a JSON array and converted using the list type captured by the token class.
     */
    public final List<JobPreview> getJobs() {
        String string = this.getPrefs().getString("jobs", "");
        List<JobPreview> list;
        if (string == null || i.m0.l_2.k(string)) {
            list = new ArrayList<>();
        } else {
            e.e.b.i_2 jsonArray = new e.e.b.f_2().k(string, e.e.b.i_2.class);
            Type type = (new JobsTypeToken()).e();
            list = (List<JobPreview>) new e.e.b.f_2().h(jsonArray, type);
        }

        return list;
    }

    /**
     * This behaves the same as getJobs(), but for the "news" key with NewsTypeToken.
     */
    public final List<News> getNews() {
        String string = this.getPrefs().getString("news", "");
        List<News> list;
        if (string == null || i.m0.l_2.k(string)) {
            list = new ArrayList<>();
        } else {
            e.e.b.i_2 jsonArray = new e.e.b.f_2().k(string, e.e.b.i_2.class);
            Type type = (new NewsTypeToken()).e();
            list = (List<News>) new e.e.b.f_2().h(jsonArray, type);
        }

        return list;
    }

    /**
     * This behaves the same as getJobs(), but for the "suggested_jobs" key with its own token
     * class.
     */
    public final List<JobPreview> getSuggestedJobs() {
        String string = this.getPrefs().getString("suggested_jobs", "");
        List<JobPreview> list;
        if (string == null || i.m0.l_2.k(string)) {
            list = new ArrayList<>();
        } else {
            e.e.b.i_2 jsonArray = new e.e.b.f_2().k(string, e.e.b.i_2.class);
            Type type = (new SuggestedJobsTypeToken()).e();
            list = (List<JobPreview>) new e.e.b.f_2().h(jsonArray, type);
        }

        return list;
    }

    /**
     * Replaces the whole stored list. The getter reads back what is written here.
     */
    public final void setJobs(ArrayList<JobPreview> jobs) {
        this.getPrefs().edit().putString("jobs", (new e.e.b.f_2()).z(jobs).e().toString()).apply();
    }

    public final void setNews(ArrayList<News> news) {
        this.getPrefs().edit().putString("news", (new e.e.b.f_2()).z(news).e().toString()).apply();
    }

    public final void setSuggestedJobs(ArrayList<JobPreview> jobs) {
        this.getPrefs().edit().putString("suggested_jobs", (new e.e.b.f_2()).z(jobs).e().toString()).apply();
    }

    public StatePreferences(final Context context, final boolean persistent) {
        super(context, "state_preferences", persistent);
        this.context = context;
        this.persistent = persistent;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(i.g0.d.g_2 $constructor_marker) {
            this();
        }
    }
}
