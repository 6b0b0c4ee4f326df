/*
 * The four states a paged list can be in, as ListState reports them.
 */
package com.calvaria.model.state2;

public enum ListStatus {

    STOPPED,
    LOADING,
    ERROR,
    NO_MORE_ITEM
}
