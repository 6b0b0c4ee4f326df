package com.calvaria.feat_inbox;

/**
 * Region of currently available resources that are explicitly used by feat_inbox.
 */
public final class InboxStringResources {

    /**
     * @value <code>2131755039</code>
     */
    public static final int CONVERSATION_COUNT = 2131755039;
}
