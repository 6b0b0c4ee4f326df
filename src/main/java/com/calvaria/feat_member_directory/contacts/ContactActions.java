/*
 * Declares three parameterless callbacks, named for the start, end and failure of a sync.
 */
package com.calvaria.feat_member_directory.contacts;

public interface ContactActions {
    void onSyncStarted();

    void onSyncFinished();

    void onSyncFailed();
}
