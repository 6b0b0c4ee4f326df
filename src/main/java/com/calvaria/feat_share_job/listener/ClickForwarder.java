/*
 * Adapts a two-argument click callback to Android's OnClickListener: each instance keeps one fixed
 * position and hands it, with the clicked view, to its handler on every click.
 */
package com.calvaria.feat_share_job.listener;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener
{
	final ClickHandler handler;
	final int position;

	public ClickForwarder(ClickHandler handler, int position) {
		this.handler = handler;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		handler.onClickAt(position, view);
	}

	public interface ClickHandler
	{
		void onClickAt(int pos, View view);
	}
}
