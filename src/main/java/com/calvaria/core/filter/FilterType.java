/*
 * Categories that loadFilters switches on; other has no loader and yields an error.
 */
package com.calvaria.core.filter;

public enum FilterType {
    nationalities,
    work_permits,
    degrees,
    sectors,
    other
}
