package com.calvaria.feat_inbox;

/**
 * Region of currently available resources that are explicitly used by feat_inbox.
 */
public final class InboxViewResources {

    /**
     * @value <code>2131296257</code>
     */
    public static final int FIRST_RES_ID = 2131296257;

    /**
     * @value <code>2131296258</code>
     */
    public static final int SECOND_RES_ID = 2131296258;
}
