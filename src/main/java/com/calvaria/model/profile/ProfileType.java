/*
 * Kinds of profile; Profile parcels the chosen constant by its name.
 */
package com.calvaria.model.profile;

public enum ProfileType {
	company,
	school,
	member,
	publisher,
	association
}
