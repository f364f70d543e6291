/*
 * Keeps one in-memory tree of maps behind a single shared instance. write turns values into maps
 * through their getters, replaces the node at a slash-separated path and then calls every listener
 * on a related path. read copies a node into a snapshot, and fromStored rebuilds objects through
 * their setters.
 */
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-memory stand-in for the Firebase Realtime Database, which can't be had here: one tree of
 * values shared by the whole app. Objects are stored as maps of their getters' values and built
 * back through their setters; value listeners hear of every change that touches their path.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> root = new TreeMap<>();
    private final List<Map.Entry<String, ValueEventListener>> listeners = new CopyOnWriteArrayList<>();
    private long lastKey;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Keys of the same length from the clock, one past the last when the clock has not moved. */
    synchronized String nextKey() {
        // Keys are "-" followed by a millisecond count, unlike Firebase push IDs, which are 20
        // characters and include a random part.
        lastKey = Math.max(lastKey + 1, System.currentTimeMillis());
        return "-" + lastKey;
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        synchronized (this) {
            Object stored = toStored(value);
            if (path.isEmpty()) {
                root.clear();
                if (stored instanceof Map) {
                    root.putAll((Map<String, Object>) stored);
                }
            } else {
                Map<String, Object> node = root;
                // Path segments are not checked for the characters Firebase rejects, such as ".",
                // "#", "$", "[" and "]".
                String[] segments = path.split("/");
                for (int i = 0; i < segments.length - 1; i++) {
                    Object next = node.get(segments[i]);
                    if (!(next instanceof Map)) {
                        next = new TreeMap<String, Object>();
                        node.put(segments[i], next);
                    }
                    node = (Map<String, Object>) next;
                }
                if (stored == null) {
                    node.remove(segments[segments.length - 1]);
                } else {
                    node.put(segments[segments.length - 1], stored);
                }
            }
        }
        // Listeners are called at once on the writing thread, whereas Firebase delivers value
        // events later on the main thread.
        for (Map.Entry<String, ValueEventListener> listener : listeners) {
            String listened = listener.getKey();
            if (listened.isEmpty() || path.isEmpty() || listened.equals(path)
                    || listened.startsWith(path + "/") || path.startsWith(listened + "/")) {
                listener.getValue().onDataChange(read(listened));
            }
        }
    }

    void listen(String path, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(path, listener));
        listener.onDataChange(read(path));
    }

    void unlisten(String path, ValueEventListener listener) {
        listeners.remove(new AbstractMap.SimpleEntry<>(path, listener));
    }

    private synchronized DataSnapshot read(String path) {
        Object node = root;
        for (String segment : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return new DataSnapshot(copy(node));
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    /** Strings, numbers and booleans as they are; maps and objects (by their getters) as maps. */
    private static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Number
                || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> stored = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putIfSet(stored, String.valueOf(entry.getKey()), toStored(entry.getValue()));
            }
            return stored;
        }
        for (Method method : value.getClass().getMethods()) {
            String property = property(method, "get");
            if (property != null && method.getParameterTypes().length == 0
                    && method.getDeclaringClass() != Object.class) {
                try {
                    putIfSet(stored, property, toStored(method.invoke(value)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Can't read " + method, e);
                }
            }
        }
        return stored;
    }

    private static void putIfSet(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    static Object fromStored(Object stored, Class<?> type) {
        if (!(stored instanceof Map) || type.isInstance(stored)) {
            return stored;
        }
        try {
            Object value = type.getDeclaredConstructor().newInstance();
            for (Method method : type.getMethods()) {
                String property = property(method, "set");
                if (property != null && method.getParameterTypes().length == 1
                        && ((Map<?, ?>) stored).containsKey(property)) {
                    method.invoke(value, fromStored(((Map<?, ?>) stored).get(property),
                            method.getParameterTypes()[0]));
                }
            }
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't build " + type + " from " + stored, e);
        }
    }

    /** "getJobID" and "setJobID" both name the property "jobID". */
    private static String property(Method method, String prefix) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || !name.startsWith(prefix)
                || name.length() == prefix.length()) {
            return null;
        }
        return Character.toLowerCase(name.charAt(prefix.length())) + name.substring(prefix.length() + 1);
    }
}
