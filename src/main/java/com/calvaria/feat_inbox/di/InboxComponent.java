/*
 * Declares the inbox injector contract: two field-injection entry points and a builder that must
 * receive a Context and a CoreComponent before build.
 */
package com.calvaria.feat_inbox.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_inbox.inbox.InboxActivity;
import com.calvaria.feat_inbox.inbox.InboxFragment;

public interface InboxComponent {
	void injectFragment(InboxFragment inboxFragment);
	void injectActivity(InboxActivity inboxActivity);

	interface Builder {
		InboxComponent build();

		Builder setContext(Context context);

		Builder setCoreComponent(CoreComponent coreComponent);
	}
}
