package com.calvaria.model.news;

/**
 * Who can see a post. Constant names are lowercase as the API sends them.
 */
public enum NewsVisibility {
    network,
    connections
}
