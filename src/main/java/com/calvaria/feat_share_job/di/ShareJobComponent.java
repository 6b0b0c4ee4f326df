/*
 * Declares the injection graph for the share job screens: a builder that needs a core component
 * and a context, one injection method for the bottom sheet fragment and one for the dialog
 * fragment.
 */
package com.calvaria.feat_share_job.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_share_job.ShareJobBottomSheetFragment;
import com.calvaria.feat_share_job.ShareJobDialogFragment;

public interface ShareJobComponent {

    interface Builder {

        Builder setCoreModule(CoreComponent coreModule);

        Builder setContext(Context context);

        ShareJobComponent build();
    }

    void injectFragment(ShareJobBottomSheetFragment fragment);

    void injectView(ShareJobDialogFragment view);
}
