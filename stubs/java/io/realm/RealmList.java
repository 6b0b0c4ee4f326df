// Stands in for io.realm.RealmList (realm-android-library): a list field of a stored entity.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
