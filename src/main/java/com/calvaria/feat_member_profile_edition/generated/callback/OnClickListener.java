package com.calvaria.feat_member_profile_edition.generated.callback;

/**
 * Forwards a view click to the binding together with the callback id fixed at construction.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
  final Listener listener;
  final int sourceId;

  public OnClickListener(Listener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(android.view.View view) {
    listener._internalCallbackOnClick(sourceId, view);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, android.view.View view);
  }
}
