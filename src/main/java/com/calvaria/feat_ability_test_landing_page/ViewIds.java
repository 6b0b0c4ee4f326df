/*
 * Aliases of the landing page's view ids, one constant per id and named the same as the resource,
 * so callers can read them without going through R.
 */
package com.calvaria.feat_ability_test_landing_page;

public final class ViewIds {
    public static final int back_icon = R.id.back_icon;
    public static final int barrier = R.id.barrier;
    public static final int caption_label = R.id.caption_label;
    public static final int footer_icon = R.id.footer_icon;
    public static final int footer_label = R.id.footer_label;
    public static final int frame = R.id.frame;
    public static final int image_view = R.id.image_view;
    public static final int progress_view = R.id.progress_view;
    public static final int title_label = R.id.title_label;
}
