/*
 * Click listener tied to one fixed list position. Each click passes that position and the clicked
 * view to the Callback given at construction.
 */
package com.calvaria.feat_ability_test_landing_page.ui.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
   final int position;

   final Callback listener;

   public ItemClickListener(Callback listener, int position) {
      this.listener = listener;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.listener.onItemClick(this.position, view);
   }

   public interface Callback {
      void onItemClick(int mode, View view);
   }
}
