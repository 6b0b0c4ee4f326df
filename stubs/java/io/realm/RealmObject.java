// Stands in for io.realm.RealmObject (realm-android-library): the base class of stored entities.
package io.realm;

public abstract class RealmObject {
}
