/*
 * Shows a list of recent job searches followed by one clear-all row, and reports user actions to a
 * RecentSearchesAdapterListener. Positions 0 to size-1 hold search rows and position size holds
 * the clear-all row; an empty list shows no rows at all. Binding a search row at once asks the
 * listener for that search's result count and hands it a callback that writes the count into the
 * row. The list is either replaced whole by setRecentSearches or shrunk one item at a time by
 * removeRecentSearch.
 */
package com.calvaria.feat_job_searches.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_searches.R;
import com.calvaria.feat_job_searches.databinding.ItemBinding;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.ui.binding2.ImagePairBase;
import com.calvaria.ui.callbacks.toggle.ToggleCallbacks;
import com.calvaria.ui.menu.MenuHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class RecentSearchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Implemented by the hosting screen. Every row action is reported here and not handled in the
   * adapter.
   */
  public interface RecentSearchesAdapterListener {
    void onRecentSearchClick(JobSearchBundle recentSearch);

    void onRecentSearchDelete(JobSearchBundle recentSearch);

    /**
     * The listener is expected to call updateCount with the fetched count. The adapter passes a
     * new callback on each bind.
     */
    void onRecentSearchUpdate(JobSearchBundle recentSearch,
        Function1<? super Integer, Unit> updateCount);

    void onClearAll();
  }

  /**
   * Holder for the single trailing clear-all row, view type 1.
   */
  public final class DeleteAllViewHolder extends RecyclerView.ViewHolder {
    private final ItemBinding binding;

    public DeleteAllViewHolder(ItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");

      this.binding = binding;
    }

    /**
     * Rebinding replaces the earlier click callback, so each holder has only one active callback.
     */
    public final void bindDeleteAll() {
      binding.setItem(new OnClearAllListener() {
        @Override
        public void onDeleteAllClick() {
          RecentSearchesAdapter.this.getListener().onClearAll();
        }
      });
    }
  }

  /**
   * Holder for one search row, view type 0. The binding's position value carries the result count
   * shown on the row.
   */
  public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
    private final ImagePairBase binding;

    public RecentSearchViewHolder(ImagePairBase binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");

      this.binding = binding;
    }

    public final ImagePairBase getBinding() {
      return binding;
    }

    public final void bind(JobSearchBundle recentSearch) {
      Intrinsics.checkNotNullParameter(recentSearch, "recentSearch");
      binding.setModel(recentSearch);
      // Overwrites any count a recycled holder kept from its earlier search. The value stays -1
      // until the count callback below fires.
      binding.setPosition(-1);
      binding.setListener(new ToggleCallbacks() {
        @Override
        public void onEnable() {
          RecentSearchesAdapter.this.getListener().onRecentSearchClick(recentSearch);
        }

        @SuppressLint("RestrictedApi")
        @Override
        public void onDisable() {
          MenuHelper menuHelper = MenuHelper.INSTANCE;
          Context context = binding.getRoot().getContext();
          Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
          ImageView imageView = binding.secondIcon;
          Intrinsics.checkNotNullExpressionValue(imageView, "binding.optionsButton");
          // The menu only reports the delete choice. The adapter does not remove the row here; the
          // listener decides what happens.
          menuHelper.showSearchMenu(context, imageView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
              RecentSearchesAdapter.this.getListener().onRecentSearchDelete(recentSearch);
              return Unit.INSTANCE;
            }

          });
        }
      });
      // Callback passed to the listener. It writes into this holder's binding, not into a row
      // looked up by position later.
      final class CountUpdater extends Lambda<Unit> implements Function1<Integer, Unit> {
        CountUpdater() {
          super(1);
        }

        @Override
        public Unit invoke(Integer count) {
          // Unboxes the count, so the listener must pass a non-null Integer; a null throws
          // NullPointerException here.
          invoke(count.intValue());
          return Unit.INSTANCE;
        }

        /**
         * Shows the fetched count on the item.
         */
        public final void invoke(int count) {
          binding.setPosition(count);
        }

      }
      // Runs on every bind, so a row that scrolls back into view requests its count again.
      RecentSearchesAdapter.this.getListener().onRecentSearchUpdate(recentSearch, new CountUpdater());
    }

  }

  public static final Companion Companion = new Companion(null);

  private final RecentSearchesAdapterListener listener;

  /**
   * Never null: setRecentSearches replaces it and removeRecentSearch edits it in place.
   */
  private ArrayList<JobSearchBundle> recentSearches;

  public RecentSearchesAdapter(RecentSearchesAdapterListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");

    this.listener = listener;
    this.recentSearches = new ArrayList<JobSearchBundle>();
  }

  /**
   * Returns the live list, not a copy. Changing it does not notify the RecyclerView.
   */
  public final ArrayList<JobSearchBundle> getRecentSearches() {
    return recentSearches;
  }

  public final RecentSearchesAdapterListener getListener() {
    return listener;
  }

  /**
   * Matches with equals and removes only the first equal item. A search that is not in the list
   * leaves the adapter untouched.
   */
  public final void removeRecentSearch(JobSearchBundle recentSearch) {
    Intrinsics.checkNotNullParameter(recentSearch, "recentSearch");
    int index = recentSearches.indexOf(recentSearch);

    // Example: with one search the adapter shows 2 rows. Removing it leaves the list empty, the
    // item count drops to 0, and rows 0 and 1 are reported removed. With three searches, removing
    // index 1 reports only that one row.
    if (index > -1) {
      getRecentSearches().remove(index);

      // The last search takes the clear-all row with it.
      notifyItemRangeRemoved(index, recentSearches.isEmpty() ? 2 : 1);
    }
  }

  @Override
  public int getItemCount() {
    // Example: 3 searches give 4 rows, the fourth being clear-all. 0 searches give 0 rows, so the
    // clear-all row disappears with the last search.
    return recentSearches.isEmpty() ? 0 : recentSearches.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // && binds tighter than ||. With 3 searches, positions 0 to 2 are type 0 and position 3 is
    // type 1. An empty list maps every position to 0, but getItemCount then reports no rows.
    return recentSearches.isEmpty() || position >= 0 && position <= CollectionsKt.getLastIndex(recentSearches) ? 0 : 1;
  }

  public final void setRecentSearches(List<JobSearchBundle> recentSearches) {
    Intrinsics.checkNotNullParameter(recentSearches, "recentSearches");

    // The copy means later removals never change the caller's list.
    this.recentSearches = new ArrayList<JobSearchBundle>(recentSearches);

    // Does a full refresh, because both the row count and the presence of the clear-all row can
    // change.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");

    switch (getItemViewType(position)) {
      case 0:
      // A holder of the wrong class is skipped without binding, instead of failing a cast.
      RecentSearchViewHolder recentSearchHolder = holder instanceof RecentSearchViewHolder ? (RecentSearchViewHolder) holder : null;

      if (recentSearchHolder != null) {
        // Type 0 for a non-empty list means the position is at most the last index, so get() stays
        // in range.
        JobSearchBundle recentSearch = recentSearches.get(position);

        Intrinsics.checkNotNullExpressionValue(recentSearch, "items[position]");
        recentSearchHolder.bind(recentSearch);
      }
      break;
      case 1:
      DeleteAllViewHolder deleteAllHolder = holder instanceof DeleteAllViewHolder ? (DeleteAllViewHolder) holder : null;

      if (deleteAllHolder != null) {
        deleteAllHolder.bindDeleteAll();
      }
      break;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");

    RecyclerView.ViewHolder result;

    // Any view type other than 0 inflates the clear-all layout.
    if (viewType == 0) {
      ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recent_search_item_layout, parent, false);
      Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(\n                LayoutInflater.from(parent.context),\n                R.layout.recent_search_item_layout,\n                parent,\n                false\n            )");

      // The layout's binding must be an ImagePairBase, or this cast throws ClassCastException.
      ImagePairBase itemBinding = (ImagePairBase) viewDataBinding;
      result = new RecentSearchViewHolder(itemBinding);
    } else {
      ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recent_searches_delete_all_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(\n                    LayoutInflater.from(parent.context),\n                    R.layout.recent_searches_delete_all_item,\n                    parent,\n                    false\n                )");

      // In the same way, the clear-all layout must bind to ItemBinding.
      ItemBinding itemBinding = (ItemBinding) viewDataBinding;
      result = new DeleteAllViewHolder(itemBinding);
    }
    return result;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }
}
