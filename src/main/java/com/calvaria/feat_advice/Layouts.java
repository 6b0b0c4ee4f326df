/*
 * Layout resource ids as constants. Several resources appear twice, under the file name and under
 * a camel-case alias, and both constants hold the same id.
 */
package com.calvaria.feat_advice;

/**
 * Layout ids of the advice screens; some screens name the same layout under another name.
 */
public final class Layouts {
    public static final int activity_advice = R.layout.activity_advice;
    public static final int activity_advice_search = R.layout.activity_advice_search;
    /**
     * Same value as activity_advice_search; both read the same R entry.
     */
    public static final int adviceSearchLayout = R.layout.activity_advice_search;
    public static final int advice_preview_item = R.layout.advice_preview_item;
    public static final int advicePreviewItem = R.layout.advice_preview_item;
    public static final int advice_section_item = R.layout.advice_section_item;
    public static final int adviceSectionItem = R.layout.advice_section_item;
    public static final int fragment_advices = R.layout.fragment_advices;
    public static final int advicesFragment = R.layout.fragment_advices;
    public static final int loadingMoreState = R.layout.loading_more_state;
}
