// Stands in for io.realm.RealmResults (realm-android-library): the objects a query found.
package io.realm;

import java.util.ArrayList;

public final class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Class<E> clazz;

    RealmResults(Class<E> clazz) {
        this.clazz = clazz;
    }

    /**
     * Removes every found object from the store.
     */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        Realm.delete(clazz, this);
        clear();
        return true;
    }
}
