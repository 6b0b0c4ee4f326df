/*
 * Declares five date modes as plain constants with no fields or methods.
 */
package com.calvaria.model.job;

public enum DateMode {
    Suggested,
    Date,
    Expire,
    Start,
    Custom
}
