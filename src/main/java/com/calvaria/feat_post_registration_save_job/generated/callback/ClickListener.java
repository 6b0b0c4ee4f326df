/*
 * Forwards a view click to a ClickHandler together with the fixed id given at construction. This
 * lets one handler tell several clickable views apart.
 */
package com.calvaria.feat_post_registration_save_job.generated.callback;

import androidx.annotation.NonNull;

public final class ClickListener implements android.view.View.OnClickListener {

  final ClickListener.ClickHandler handler;
  final int viewId;

  public ClickListener(@NonNull ClickListener.ClickHandler handle, int _internalCallbackId) {
    this.handler = handle;
    this.viewId = _internalCallbackId;
  }

  @Override
  public void onClick(android.view.View view) {
    handler.handleClick(viewId, view);
  }

  public interface ClickHandler {
    void handleClick(int viewId, android.view.View viewArg);
  }
}
