package com.calvaria.feat_company_directory.click.item;

/**
 * A click listener to pass an integer value as parameter on click.
 */
public final class ItemClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed when the listener is created, so a recycled view needs a new listener to report a new
     * position.
     */
    final int position;
    final ItemClickCallback listener;

    public ItemClickListener(ItemClickCallback c, int pos) {
        listener = c;
        position = pos;
    }

    @Override
    public void onClick(android.view.View v) {
        // The clicked view is passed along with the position, so one callback can serve several
        // views of an item.
        listener.onItemClick(position, v);
    }

    public interface ItemClickCallback {

        void onItemClick(int position, android.view.View v);

    }
}
