package com.calvaria.feat_inbox;

/**
 * Region of currently available resources that are explicitly used by feat_inbox.
 */
public final class InboxLayoutResources {

    /**
     * @value <code>2131558469</code>
     */
    public static final int ACTIVITY_INBOX = 2131558469;

    /**
     * @value <code>2131558578</code>
     */
    public static final int CONVERSATION_ITEM_LAYOUT = 2131558578;

    /**
     * @value <code>2131558681</code>
     */
    public static final int FRAGMENT_INBOX = 2131558681;
}
