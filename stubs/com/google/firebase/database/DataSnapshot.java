// Stand-in for Firebase Realtime Database: a copy of the data at one location, taken when read.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    public DataSnapshot child(String path) {
        List<String> p = FirebaseDatabase.join(new ArrayList<String>(), path);
        return new DataSnapshot(p.isEmpty() ? key : p.get(p.size() - 1), FirebaseDatabase.at(value, p));
    }

    public Object getValue() {
        // Array-like nodes stay maps here; the real getValue returns them as a List.
        return FirebaseDatabase.copy(value);
    }

    public <T> T getValue(Class<T> valueType) {
        return FirebaseDatabase.MAPPER.convertValue(withLists(value), valueType);
    }

    // Nodes keyed "0", "1", ... (mostly filled) are read back as lists, so List fields map.
    private static Object withLists(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        boolean array = true;
        int max = -1;
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            String k = (String) e.getKey();
            Integer i = FirebaseDatabase.intKey(k);
            if (i == null || i < 0) {
                array = false;
            } else {
                max = Math.max(max, i);
            }
            map.put(k, withLists(e.getValue()));
        }
        if (!array || max < 0 || 2 * map.size() <= max) {
            return map;
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i <= max; i++) {
            list.add(map.get(String.valueOf(i)));
        }
        return list;
    }
}
