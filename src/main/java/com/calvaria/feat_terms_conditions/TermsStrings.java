/*
 * Gives short names to the terms screens' caption, title and body text string resources, all taken
 * from this package's R class.
 */
package com.calvaria.feat_terms_conditions;

public final class TermsStrings {
    public static final int defaultCaption = R.string.terms_caption_default;
    public static final int detailsCaption = R.string.terms_caption_details;
    public static final int detailsTitle = R.string.terms_title_details;
    public static final int highlightedCaption = R.string.terms_caption_highlighted;
    public static final int termsText = R.string.terms_text;
    public static final int titleFormat = R.string.terms_title_format;
}
