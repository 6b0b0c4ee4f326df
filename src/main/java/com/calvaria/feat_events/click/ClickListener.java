/*
 * Forwards a view click to a ClickHandler along with the position fixed at construction, so one
 * handler can serve many list items.
 */
package com.calvaria.feat_events.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
	final ClickHandler callback;
	final int position;

	public ClickListener(ClickHandler callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		callback.onItemClick(position, v);
	}

	public interface ClickHandler {
		void onItemClick(int position, View view);
	}
}
