/*
 * Shows a bottom-sheet dialog with a grid of share channels and reports each tap by passing the
 * stored share object and the matching ShareTarget to a replaceable listener. Companion.create
 * packs two visibility flags into the fragment arguments and sets the listener. onCreateView then
 * injects the preferences, inflates the layout and wires the grid callbacks. It reads those flags
 * together with the login state to decide which in-app options appear, and enables one more option
 * only when a given package is installed.
 */
package com.calvaria.core.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvaria.core.LayoutIds;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.model.share.ShareTarget;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.binding2.ToggleItemBaseBinding;
import com.calvaria.ui.views.share.GridCallbacks;
import com.calvaria.utils.share.ShareIntents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareBottomSheet extends BottomSheetDialogFragment {
    public static final Companion companion = new Companion(null);

    /**
     * Filled by ShareBottomSheetInjector; getPreferencesManager throws an uninitialized-property
     * exception if it is read before that.
     */
    public BasePreferencesManager preferencesManager;
    /**
     * Payload handed to the listener on every tap; it stays a placeholder Object until setShare is
     * called and is not saved in the arguments.
     */
    private Object share;
    /**
     * This is not part of the arguments Bundle, so a sheet rebuilt by the framework through the
     * no-arg constructor falls back to the default listener.
     */
    private Function2<Object, ? super ShareTarget, Unit> shareChannelChosen;

    public ShareBottomSheet() {
        super();
        this.share = new Object();
        this.shareChannelChosen = DefaultShareChannelListener.instance;
    }

    public final BasePreferencesManager getPreferencesManager() {
        BasePreferencesManager basePreferences = this.preferencesManager;
        if (basePreferences != null) {
            return basePreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
        throw null;
    }

    public final Object getShare() {
        return this.share;
    }

    /**
     * The unchecked cast narrows the wildcard type so callers can invoke the function with a
     * ShareTarget directly.
     */
    public final Function2<Object, ShareTarget, Unit> getShareChannelChosen() {
        return (Function2<Object, ShareTarget, Unit>) this.shareChannelChosen;
    }

    public final void setShare(Object share) {
        this.share = share;
    }

    public final void setShareChannelChosen(Function2<Object, ? super ShareTarget, Unit> shareChannelChosen) {
        this.shareChannelChosen = shareChannelChosen;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Without an attached context no view is built, and the sheet shows nothing.
        Context context = getContext();
        if (context == null) {
            return null;
        }
        // Injection happens here, before the getPreferencesManager calls below; with no activity
        // or application context those later reads throw.
        Activity activity = getActivity();
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null) {
                CoreComponentLocator.INSTANCE.locate(applicationContext).injectLanguageView(this);
            }
        }
        ToggleItemBaseBinding toggleItemBaseBinding = (ToggleItemBaseBinding) DataBindingUtil.inflate(layoutInflater, LayoutIds.share_bottom_sheet, viewGroup, false);
        // Each grid callback reads the listener and share through the getters at tap time, so
        // values set after the view is built still take effect.
        toggleItemBaseBinding.setItem(new GridCallbacks() {
            @Override
            public void onCalvariaMessageClick() {
                ShareBottomSheet.this.getShareChannelChosen().invoke(ShareBottomSheet.this.getShare(), ShareTarget.calvaria_message);
            }

            @Override
            public void onFacebookClick() {
                ShareBottomSheet.this.getShareChannelChosen().invoke(ShareBottomSheet.this.getShare(), ShareTarget.facebook);
            }

            @Override
            public void onMoreClick() {
                ShareBottomSheet.this.getShareChannelChosen().invoke(ShareBottomSheet.this.getShare(), ShareTarget.more);
            }

            @Override
            public void onLinkedinClick() {
                ShareBottomSheet.this.getShareChannelChosen().invoke(ShareBottomSheet.this.getShare(), ShareTarget.linkedin);
            }

            @Override
            public void onCalvariaClick() {
                ShareBottomSheet.this.getShareChannelChosen().invoke(ShareBottomSheet.this.getShare(), ShareTarget.calvaria);
            }
        });
        // True only when the package named here is installed; the binding receives the result
        // through setEnabled.
        toggleItemBaseBinding.setEnabled(ShareIntents.INSTANCE.isAppInstalled(context, "com.linkedin.android"));
        Bundle arguments = getArguments();
        // With no arguments the flag is false, so the calvaria option depends on arguments being set;
        // with arguments but no "show_calvaria" key it defaults to true. Either way it also requires
        // a logged-in user. The binding's setSelected shows the option whose tap is onCalvariaClick
        // (its setter names are swapped: setSelected drives the first option, setHidden the second).
        toggleItemBaseBinding.setSelected((arguments != null ? arguments.getBoolean("show_calvaria", true) : false) && getPreferencesManager().getSessionPreferences().isLoggedIn());
        Bundle arguments2 = getArguments();
        // Unlike "show_calvaria", a missing "show_calvaria_message" key defaults to false, and the flag
        // is also gated on the user being logged in; it shows the option whose tap is onCalvariaMessageClick.
        toggleItemBaseBinding.setHidden((arguments2 != null ? arguments2.getBoolean("show_calvaria_message", false) : false) && getPreferencesManager().getSessionPreferences().isLoggedIn());
        return toggleItemBaseBinding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Applies the default values for the arguments whose bit is set in the mask.
        public static ShareBottomSheet createDefault$default(Companion companion, boolean showCalvaria, boolean showCalvariaMessage, Function2 shareChannelChosen, int mask, Object unused) {
            // For example, mask 5 (bits 1 and 4) gives showCalvaria true and the no-op listener
            // while keeping the passed showCalvariaMessage; mask 0 keeps all three passed values.
            if ((mask & 1) != 0) {
                showCalvaria = true;
            }
            if ((mask & 2) != 0) {
                showCalvariaMessage = false;
            }
            if ((mask & 4) != 0) {
                shareChannelChosen = NoOpShareChannelListener.instance;
            }
            return companion.create(showCalvaria, showCalvariaMessage, shareChannelChosen);
        }

        /**
         * The flags go into the arguments Bundle, which onCreateView reads, while the listener is
         * set directly on the new instance.
         */
        public final ShareBottomSheet create(boolean showCalvaria, boolean showCalvariaMessage, Function2<Object, ? super ShareTarget, Unit> shareChannelChosen) {
            ShareBottomSheet shareBottomSheet = new ShareBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_calvaria", showCalvaria);
            bundle.putBoolean("show_calvaria_message", showCalvariaMessage);
            shareBottomSheet.setArguments(bundle);
            shareBottomSheet.setShareChannelChosen(shareChannelChosen);
            return shareBottomSheet;
        }
    }
}
