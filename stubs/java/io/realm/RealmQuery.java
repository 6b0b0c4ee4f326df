// Stands in for io.realm.RealmQuery (realm-android-library): filters the stored objects of one
// class by field values.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        // These results are a copy taken now, unlike Realm's RealmResults, which are live and
        // follow later changes to the store.
        RealmResults<E> results = new RealmResults<>(clazz);
        for (RealmObject object : new ArrayList<>(Realm.objects(clazz))) {
            if (matches(object)) {
                results.add((E) object);
            }
        }
        return results;
    }

    private boolean matches(RealmObject object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(read(object, fields.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // An unknown field fails only here at findAll; Realm rejects it already in equalTo.
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName());
    }
}
