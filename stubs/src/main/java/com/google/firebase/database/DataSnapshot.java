package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the in-memory stand-in for the Firebase Realtime Database: the value stored at one path
 * when it was read, a leaf (string, number, boolean) or a map of children.
 */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The children in key order; none for a leaf or an empty path. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    /** Builds the value back as the given class: a map through its no-argument constructor and setters. */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(FirebaseDatabase.fromStored(value, valueType));
    }
}
