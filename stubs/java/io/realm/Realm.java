// Stands in for io.realm.Realm (realm-android-library), whose native storage engine a JVM cannot
// load: an in-memory object store with the members the app calls.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Realm {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor();
    private static RealmConfiguration defaultConfiguration;
    private static Context context;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    public static synchronized void init(Context appContext) {
        context = appContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * Runs the transaction on the background writer thread, one transaction at a time.
     */
    public void executeTransactionAsync(Transaction transaction) {
        ASYNC.execute(() -> {
            synchronized (STORE) {
                transaction.execute(this);
            }
        });
    }

    /**
     * Instances hold nothing of their own here: the store is shared, so closing releases nothing.
     */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't create " + clazz.getName(), e);
        }
        synchronized (STORE) {
            objects(clazz).add(object);
        }
        return object;
    }

    static List<RealmObject> objects(Class<?> clazz) {
        synchronized (STORE) {
            List<RealmObject> list = STORE.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                STORE.put(clazz, list);
            }
            return list;
        }
    }

    static void delete(Class<?> clazz, List<? extends RealmObject> removed) {
        synchronized (STORE) {
            objects(clazz).removeAll(removed);
        }
    }
}
