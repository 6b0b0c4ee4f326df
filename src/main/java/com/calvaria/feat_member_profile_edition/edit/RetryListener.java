/*
 * Callback the loading row's binding invokes to retry loading attachments.
 */
package com.calvaria.feat_member_profile_edition.edit;

public interface RetryListener {
    void retry();
}
