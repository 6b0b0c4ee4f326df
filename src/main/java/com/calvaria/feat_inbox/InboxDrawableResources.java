package com.calvaria.feat_inbox;

/**
 * Region of currently available resources that are explicitly used by feat_inbox.
 */
public final class InboxDrawableResources {

    /**
     * @value <code>2131099838</code>
     */
    public static final int DELETE_COLOR = 2131099838;

    /**
     * @value <code>2131099958</code>
     */
    public static final int PRIMARY_COLOR = 2131099958;
}
