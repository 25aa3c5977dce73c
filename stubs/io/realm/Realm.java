// Stand-in for Realm (io.realm 5.x): an in-memory object store holding, per model class, the objects
// copied into it, with the calls the app's core/backport makes.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<Class<?>, List<RealmModel>> STORE = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private Realm() {
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("No default RealmConfiguration was found.");
        return getInstance(defaultConfiguration);
    }

    /**
     * The configuration is ignored; every instance shares one in-memory store.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        synchronized (STORE) {
            return new RealmQuery<>(new ArrayList<>(STORE.getOrDefault(clazz, new ArrayList<>())));
        }
    }

    /**
     * Returns the same object, not a managed copy; Realm throws outside a transaction, this
     * doesn't.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        synchronized (STORE) {
            STORE.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        }
        return object;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (STORE) {
            STORE.remove(clazz);
        }
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
