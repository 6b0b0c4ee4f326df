package com.calvaria.ui;

/**
 * Layout and array resource ids used by the UI kit's views, toasts and binding adapters.
 */
public final class LayoutIds {

    public static final int loading_state = com.calvaria.ui.R.layout.loading_state;

    public static final int shareJobBottomSheetLayout = com.calvaria.ui.R.layout.share_bottom_sheet_layout;

    /**
     * The five rating labels that BindingAdapters.setRatingText reads with getStringArray.
     */
    public static final int ratingLabels = com.calvaria.ui.R.array.rating_labels;

    public static final int toastError = com.calvaria.ui.R.layout.toast_error;
    public static final int toastGreen = com.calvaria.ui.R.layout.toast_green;
    public static final int toastNormal = com.calvaria.ui.R.layout.toast_normal;
    public static final int toastWarning = com.calvaria.ui.R.layout.toast_warning;

    public static final int albumItemOverlay = com.calvaria.ui.R.layout.view_album_item_overlay;
    public static final int imageOverlay = com.calvaria.ui.R.layout.view_image_overlay;

    private LayoutIds() {
    }
}
