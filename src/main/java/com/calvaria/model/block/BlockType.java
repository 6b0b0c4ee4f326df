/*
 * Lists the kinds a CorporateBlock can take; parcels store the constant's name.
 */
package com.calvaria.model.block;

public enum BlockType {
    video,
    image,
    person,
    other
}
