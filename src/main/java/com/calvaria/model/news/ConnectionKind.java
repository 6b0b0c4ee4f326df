/*
 * Declares two constants, network and connection, with no fields or methods.
 */
package com.calvaria.model.news;

public enum ConnectionKind {
    network,
    connection
}
