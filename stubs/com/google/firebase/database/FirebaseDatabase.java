// Stand-in for Firebase Realtime Database: a small in-memory database in one process, server part
// included. The whole tree lives here; it starts empty and data gets in only through setValue.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    // Keys that are 32-bit integers come first, in numeric order; then the others as text.
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = intKey(a);
            Integer y = intKey(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            if (x != null || y != null) {
                return x != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    // The "server": null, a leaf (String, Long, Double, Boolean) or a TreeMap in key order.
    private static Object root;

    /**
     * Needs no FirebaseApp; the real getInstance throws IllegalStateException when the default
     * FirebaseApp is not initialized.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<String>());
    }

    static synchronized Object read(List<String> path) {
        return copy(at(root, path));
    }

    static synchronized void write(List<String> path, Object value) {
        Object data = value == null ? null : toData(MAPPER.valueToTree(value));
        root = put(root, path, 0, data);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object data) {
        if (i == path.size()) {
            return data;
        }
        Map<String, Object> map = node instanceof Map
                ? (Map<String, Object>) node : new TreeMap<String, Object>(KEY_ORDER);
        String key = path.get(i);
        Object child = put(map.get(key), path, i + 1, data);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Turns what Jackson made of a value into stored data: maps, Long, Double, Boolean, String. */
    private static Object toData(JsonNode n) {
        if (n == null || n.isNull() || n.isMissingNode()) {
            return null;
        }
        if (n.isContainerNode()) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            int index = 0;
            Iterator<Map.Entry<String, JsonNode>> fields = n.fields();
            for (JsonNode item : n) {
                String key = n.isArray() ? String.valueOf(index++) : fields.next().getKey();
                Object child = toData(item);
                if (child != null) {
                    map.put(key, child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (n.isBoolean()) {
            return n.booleanValue();
        }
        if (n.isNumber()) {
            if (n.isIntegralNumber() && n.canConvertToLong()) {
                return n.longValue();
            }
            double d = n.doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.0e18) {
                return (long) d;
            }
            return d;
        }
        return n.asText();
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            map.put(e.getKey(), copy(e.getValue()));
        }
        return map;
    }

    static Object at(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** base plus the segments of path ("a/b/c"), empty segments dropped. */
    static List<String> join(List<String> base, String path) {
        List<String> out = new ArrayList<>(base);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                out.add(segment);
            }
        }
        return out;
    }

    static Integer intKey(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) {
            return null;
        }
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }
}
