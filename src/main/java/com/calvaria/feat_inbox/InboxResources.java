/*
 * String resource constants for the inbox, taken from the package's own R. CANCEL points at the
 * plain cancel string while the rest use inbox-prefixed strings. The private constructor prevents
 * instances.
 */
package com.calvaria.feat_inbox;

/**
 * String ids of the inbox screens.
 */
public final class InboxResources {

    public static final int CANCEL = R.string.cancel;
    public static final int DELETE = R.string.inbox_delete;
    public static final int DELETE_CONVERSATION_MESSAGE = R.string.inbox_delete_conversation_message;
    public static final int ONE_OTHER_PARTICIPANT = R.string.inbox_one_other_participant;
    public static final int OTHER_PARTICIPANTS = R.string.inbox_other_participants;
    public static final int SEARCH_HINT = R.string.inbox_search_hint;
    public static final int toolbarTitle = R.string.inbox_title;

    private InboxResources() {
    }
}
