// Stand-in for Realm (its desktop JVM build is not served; its AAR carries Android-only native
// libraries). One default database of tables keyed by each class's @PrimaryKey, kept as JSON in
// the app's files folder so that it survives a restart. Only the members the app calls.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Gson GSON = new Gson();
    private static final Realm defaultInstance = new Realm();
    private File file;
    private final Map<Class<?>, Map<Object, RealmObject>> tables = new LinkedHashMap<>();
    private JsonObject stored;

    /** Opens the default database in the app's files folder; every Realm reference reads it. */
    public static synchronized void init(Context context) {
        defaultInstance.file = new File(context.getFilesDir(), "default.realm");
        defaultInstance.tables.clear();
        defaultInstance.stored = new JsonObject();
        try {
            if (defaultInstance.file.exists()) {
                defaultInstance.stored = GSON.fromJson(new String(Files.readAllBytes(defaultInstance.file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance.file == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return defaultInstance;
    }

    /**
     * If execute throws, save is skipped, but the changes already made stay in memory. Realm
     * instead cancels the transaction and discards them.
     */
    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
        save();
    }

    /**
     * Nothing checks for a transaction here. Realm throws IllegalStateException when this is
     * called outside a write transaction, and this stub accepts the call.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        @SuppressWarnings("unchecked")
        E copy = (E) GSON.fromJson(GSON.toJson(object), object.getClass());
        copy.managed = true;
        table(object.getClass()).put(read(object, primaryKey(object.getClass()).getName()), copy);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        // The rows are copied when where() runs, so later queries and results see only that
        // snapshot, unlike Realm's results, which update live.
        return new RealmQuery<>(new ArrayList<>((java.util.Collection<E>) table(clazz).values()));
    }

    void remove(RealmObject object) {
        table(object.getClass()).values().remove(object);
        object.managed = false;
    }

    private Map<Object, RealmObject> table(Class<?> clazz) {
        Map<Object, RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(clazz, table);
            JsonElement rows = stored.get(clazz.getName());
            if (rows != null) {
                for (JsonElement row : rows.getAsJsonArray()) {
                    RealmObject object = (RealmObject) GSON.fromJson(row, clazz);
                    object.managed = true;
                    table.put(read(object, primaryKey(clazz).getName()), object);
                }
            }
        }
        return table;
    }

    private void save() {
        for (Map.Entry<Class<?>, Map<Object, RealmObject>> table : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmObject object : table.getValue().values()) {
                rows.add(GSON.toJsonTree(object));
            }
            stored.add(table.getKey().getName(), rows);
        }
        try {
            Files.write(file.toPath(), stored.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " has no @PrimaryKey");
    }

    static Object read(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(fieldName, e);
        }
    }
}
