/*
 * Backs a RecyclerView with a list of advice previews, optionally followed by one footer row that
 * shows the loading-more state. Rows before index advices.size() are view type 1 and bind an
 * AdvicePreview; the row at that index is type 2 and binds loadingMoreState. Row clicks reach the
 * openAdvice function through AdviceOpenListenerImpl, and footer taps reach retryLoading through
 * SingleActionListenerImpl; both read these functions via the static accessors. setAdvices
 * replaces the list, addAdvices appends to it, and setLoadingMoreState refreshes only the footer.
 */
package com.calvaria.feat_advice.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_advice.Layouts;
import com.calvaria.feat_advice.binding.AdviceItemBinding;
import com.calvaria.model.advice.AdvicePreview;
import com.calvaria.model.state2.ListState;
import com.calvaria.ui.binding2.StatusBaseBinding;
import com.calvaria.utils.logging.TagLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public static final Companion COMPANION = new Companion(null);

	private final Function1<AdvicePreview, Unit> openAdvice;
	private final Function0<Unit> retryLoading;

	private final TagLogger logger;

	/**
	 * Owned by the adapter. setAdvices swaps in a copy and addAdvices appends in place, so
	 * getAdvices returns the live list.
	 */
	private ArrayList<AdvicePreview> advices;
	/**
	 * Starts as stopped(false) and is shown only by the footer row.
	 */
	private ListState loadingMoreState;

	/**
	 * Fixed at construction. When false there is no footer, and getItemCount equals the number of
	 * advices.
	 */
	private final boolean showLoadingMore;

	// Accessors used by the listeners bound in the view holders.
	public static final Function1 getOpenAdviceFor(AdviceAdapter adapter) {
		return adapter.openAdvice;
	}

	public static final Function0 getRetryLoadingFor(AdviceAdapter adapter) {
		return adapter.retryLoading;
	}

	public final ArrayList<AdvicePreview> getAdvices() {
		return advices;
	}

	public final TagLogger getLogger() {
		return logger;
	}

	/**
	 * The copy means later changes to the caller's list do not reach the adapter. Every row is
	 * redrawn because the old and new lists are not compared.
	 */
	public final void setAdvices(List<AdvicePreview> advices) {
		Intrinsics.checkNotNullParameter(advices, "advices");
		this.advices = new ArrayList<>(advices);
		notifyDataSetChanged();
	}

	public final void setLoadingMoreState(ListState loadingMoreState) {
		Intrinsics.checkNotNullParameter(loadingMoreState, "loadingMoreState");
		this.loadingMoreState = loadingMoreState;
		// The footer sits at index advices.size(), so only that row is rebound; with 4 advices
		// this refreshes position 4.
		notifyItemChanged(advices.size());
		logger.d(Intrinsics.stringPlus("loading more state: ", loadingMoreState));
	}

	public final void addAdvices(List<AdvicePreview> advices) {
		Intrinsics.checkNotNullParameter(advices, "advices");
		this.advices.addAll(advices);
		// The start index equals the old size. With 5 advices and 3 added, the last index is 7 and
		// 7 - 3 + 1 gives 5, so rows 5 to 7 are inserted and the footer shifts to 8.
		notifyItemRangeInserted(CollectionsKt.getLastIndex(this.advices) - advices.size() + 1, advices.size());
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		int itemViewType = getItemViewType(position);
		// Type 1 is an advice row and type 2 the footer. The instanceof checks skip binding when
		// the holder does not match its type.
		if (itemViewType != 1) {
			if (itemViewType == 2) {
				LoadingMoreViewHolder loadingMoreViewHolder = null;
				if (holder instanceof LoadingMoreViewHolder) {
					loadingMoreViewHolder = (LoadingMoreViewHolder) holder;
				}
				if (loadingMoreViewHolder != null) {
					loadingMoreViewHolder.bind(loadingMoreState);
				}
			}
		} else {
			AdviceViewHolder adviceViewHolder = null;
			if (holder instanceof AdviceViewHolder) {
				adviceViewHolder = (AdviceViewHolder) holder;
			}
			if (adviceViewHolder != null) {
				AdvicePreview advicePreview = this.advices.get(position);
				Intrinsics.checkNotNullExpressionValue(advicePreview, "items[position]");
				adviceViewHolder.bind(advicePreview);
			}
		}
		logger.d("binding for " + getItemViewType(position) + " for " + position);
	}

	@Override
	public int getItemCount() {
		// Example: 3 advices with showLoadingMore gives 4 rows, the last being the footer; an
		// empty list with the footer gives 1 row.
		return advices.size() + (showLoadingMore ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {
		// An index equal to the list size is the footer. When showLoadingMore is false,
		// getItemCount keeps that index out of range.
		return position == advices.size() ? 2 : 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Any view type other than 2 inflates an advice row.
		if (viewType == 2) {
			Object inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), Layouts.loadingMoreState, parent, false);
			Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n                    LayoutInflater.from(parent.context),\n                    R.layout.loading_more_state,\n                    parent,\n                    false\n                )");
			viewHolder = new LoadingMoreViewHolder((StatusBaseBinding) inflate);
		} else {
			Object inflate2 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), Layouts.advicePreviewItem, parent, false);
			Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(\n                    LayoutInflater.from(parent.context),\n                    R.layout.advice_preview_item,\n                    parent,\n                    false\n                )");
			viewHolder = new AdviceViewHolder((AdviceItemBinding) inflate2);
		}
		return viewHolder;
	}

	/**
	 * The list starts empty until setAdvices or addAdvices fills it, and the footer starts in the
	 * stopped(false) state.
	 */
	public AdviceAdapter(boolean showLoadingMore, Function1<? super AdvicePreview, Unit> openAdvice, Function0<Unit> retryLoading) {
		this.showLoadingMore = showLoadingMore;
		Intrinsics.checkNotNullParameter(openAdvice, "openAdvice");
		Intrinsics.checkNotNullParameter(retryLoading, "retryLoading");
		this.openAdvice = (Function1<AdvicePreview, Unit>) openAdvice;
		this.retryLoading = retryLoading;
		this.advices = new ArrayList<>();
		this.loadingMoreState = ListState.factory.stopped(false);
		this.logger = new TagLogger("AdviceAdapter");
	}

	// Default-argument constructor: bit 4 of the mask selects the no-op retry action.
	public AdviceAdapter(boolean showLoadingMore, Function1 openAdvice, Function0 retryLoading, int mask, DefaultConstructorMarker marker) {
		this(showLoadingMore, openAdvice, (mask & 4) != 0 ? EmptyAction.INSTANCE : retryLoading);
	}

	public final class AdviceViewHolder extends RecyclerView.ViewHolder {
		private final AdviceItemBinding binding;

		public AdviceViewHolder(AdviceItemBinding binding) {
			super(binding.getRoot());
			Intrinsics.checkNotNullParameter(AdviceAdapter.this, "this$0");
			Intrinsics.checkNotNullParameter(binding, "binding");
			this.binding = binding;
		}

		/**
		 * A new AdviceOpenListenerImpl is made on every bind. executePendingBindings applies the
		 * values at once, so a recycled row does not keep showing the previous item until the next
		 * frame.
		 */
		public final void bind(AdvicePreview advicePreview) {
			Intrinsics.checkNotNullParameter(advicePreview, "advicePreview");
			this.binding.setItemCategory(advicePreview);
			this.binding.setItemHandler(new AdviceOpenListenerImpl(AdviceAdapter.this));
			this.binding.executePendingBindings();
		}
	}

	public final class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
		private final StatusBaseBinding binding;

		public LoadingMoreViewHolder(StatusBaseBinding loadingMoreBinding) {
			super(loadingMoreBinding.getRoot());
			Intrinsics.checkNotNullParameter(AdviceAdapter.this, "this$0");
			Intrinsics.checkNotNullParameter(loadingMoreBinding, "binding");
			this.binding = loadingMoreBinding;
		}

		/**
		 * The handler is rebuilt on each bind and forwards taps to retryLoading.
		 */
		public final void bind(ListState loadingMoreState) {
			Intrinsics.checkNotNullParameter(loadingMoreState, "loadingMoreState");
			getLogger().debug(Intrinsics.stringPlus("setting loading more state to ", loadingMoreState));
			this.binding.setModel(loadingMoreState);
			this.binding.setHandler(new SingleActionListenerImpl(AdviceAdapter.this));
			this.binding.executePendingBindings();
		}
	}

	/**
	 * Holds no members beyond its constructors.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
