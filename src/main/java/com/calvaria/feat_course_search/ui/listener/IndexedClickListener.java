/*
 * Turns a View click into a listener call that also carries a list position, which is fixed when
 * the listener object is created and never updated afterward.
 */
package com.calvaria.feat_course_search.ui.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

	final Listener    listener;
	final int         position;

	public IndexedClickListener(Listener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override public void onClick(View view) {
		listener.onItemClick(position, view);
	}

	public interface Listener {
		void onItemClick(int position, View view);
	}
}
