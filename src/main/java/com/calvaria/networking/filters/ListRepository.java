package com.calvaria.networking.filters;

/**
 * The reference lists as the filter screens get them.
 */
public interface ListRepository extends ListService {
}
