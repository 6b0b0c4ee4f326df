/*
 * Shows a non-cancellable dialog that lets the user either stop the completion flow or return to
 * it. Callers get an instance from FACTORY.newInstance, passing the action to run on stop. The
 * fragment keeps that action in stopAction, which defaults to a no-op. onCreateView inflates the
 * dialog layout, wires cancel and stop into the binding, and sets a text passed through
 * SpanUtils.setFont with a medium font.
 */
package com.calvaria.feat_member_profile_completion_flow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.feat_member_profile_completion_flow.view.ProfileCompletionItemBinding;
import com.calvaria.utils.SpanUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

public final class ExitCompletionFlowDialogFragment extends DialogFragment {
	/**
	 * A plain field, not saved with instance state, so a fragment recreated by the system falls
	 * back to the no-op default.
	 */
	private Function0<Unit> stopAction = DefaultStopAction.INSTANCE;
	public static final ExitCompletionFlowDialogFragment.ExitDialogFactory FACTORY = new ExitCompletionFlowDialogFragment.ExitDialogFactory((DefaultConstructorMarker)null);

	public final Function0<Unit> getStopAction() {
		return stopAction;
	}

	public final void setStopAction(Function0<Unit> stopAction) {
		this.stopAction = stopAction;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Dialog dialog = this.getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				// Replaces the default window background with a transparent one, so only the
				// inflated layout is drawn.
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
		}

		Dialog currentDialog = this.getDialog();
		if (currentDialog != null) {
			// Together with setCancelable(false) below, this keeps the user from closing the dialog without
			// choosing stop or cancel.
			currentDialog.setCanceledOnTouchOutside(false);
		}

		this.setCancelable(false);
		ProfileCompletionItemBinding binding = (ProfileCompletionItemBinding)DataBindingUtil.inflate(inflater, CompletionFlowLayouts.DIALOG_EXIT_PROFILE_COMPLETION_FLOW, container, false);
		ExitDialogListener listener = new ExitDialogListener() {
			@Override
			public void cancel() {
				ExitCompletionFlowDialogFragment.this.dismiss();
			}

			@Override
			public void stop() {
				ExitCompletionFlowDialogFragment.this.dismiss();
				ExitCompletionFlowDialogFragment.this.getStopAction().invoke();
			}
		};
		// The binding receives the listener through setAnimator.
		binding.setAnimator(listener);
		SpannableString visibility = new SpannableString(this.getString(CompletionFlowStrings.VISIBILITY_TEXT));
		SpanUtils utils = SpanUtils.INSTANCE;
		Context context = this.requireContext();
		SpanUtils.Font font = SpanUtils.Font.WORK_SANS_MEDIUM;
		String string = this.getString(CompletionFlowStrings.EIGHT_TIMES_MORE_VISIBILITY);
		utils.setFont(context, visibility, font, string);
		Unit unit = Unit.INSTANCE;

		binding.setText(visibility);
		return binding.getRoot();
	}

	/**
	 * The no-op used until setStopAction is called; its super(0) gives the Function0 arity.
	 */
	static final class DefaultStopAction extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
		public static final DefaultStopAction INSTANCE = new DefaultStopAction();

		@Override
		public Unit invoke() {
			doNothing();
			return Unit.INSTANCE;
		}

		public final void doNothing() {}

		DefaultStopAction() {
			super(0);
		}
	}

	public static final class ExitDialogFactory {
		/**
		 * Sets the stop action directly on the new fragment rather than passing it through
		 * arguments.
		 */
		public final ExitCompletionFlowDialogFragment newInstance(Function0<Unit> stopFlow) {
			ExitCompletionFlowDialogFragment instance = new ExitCompletionFlowDialogFragment();
			instance.setStopAction(stopFlow);
			return instance;
		}

		private ExitDialogFactory() {}

		/**
		 * FACTORY is built through this constructor; the marker is ignored.
		 */
		public ExitDialogFactory(DefaultConstructorMarker marker) {
			this();
		}
	}
}
