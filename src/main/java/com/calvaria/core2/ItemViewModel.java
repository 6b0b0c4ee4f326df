package com.calvaria.core2;

/**
 * Empty class with no fields or methods; instances carry no state.
 */
public class ItemViewModel {}
