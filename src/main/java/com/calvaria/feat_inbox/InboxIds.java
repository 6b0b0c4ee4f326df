/*
 * View id constants copied from this package's own R class, which is used without qualification;
 * fragmentContainer holds the snake-case fragment_container id.
 */
package com.calvaria.feat_inbox;

/**
 * View ids of the inbox layouts.
 */
public final class InboxIds {

    public static final int conversationContainer = R.id.conversationContainer;
    public static final int emptySubtitle = R.id.emptySubtitle;
    public static final int emptyTitle = R.id.emptyTitle;
    public static final int fragmentContainer = R.id.fragment_container;
    public static final int recyclerView = R.id.recyclerView;

    private InboxIds() {
    }
}
