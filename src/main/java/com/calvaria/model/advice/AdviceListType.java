/*
 * Names the two advice list kinds, SEARCH and CATEGORY_SEE_ALL.
 */
package com.calvaria.model.advice;

public enum AdviceListType {
    SEARCH,
    CATEGORY_SEE_ALL,
}
