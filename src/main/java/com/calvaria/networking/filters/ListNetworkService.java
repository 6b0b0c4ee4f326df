package com.calvaria.networking.filters;

/**
 * The reference lists as the network module provides them.
 */
public interface ListNetworkService extends ListService {
}
