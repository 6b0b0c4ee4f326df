/*
 * Two enum constants, calvaria and website, whose name() strings are exactly these lowercase
 * identifiers.
 */
package com.calvaria.lib_network_jobs.search;

public enum JobSource {
    calvaria, website
}
