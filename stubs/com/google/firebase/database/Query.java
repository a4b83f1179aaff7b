// Stand-in for Firebase Realtime Database: a read of the in-memory tree, optionally ordered by a
// child's value and limited, answered once on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final List<String> path;
    private final String orderBy;
    private final int limit;
    private final boolean fromEnd;

    Query(List<String> path, String orderBy, int limit, boolean fromEnd) {
        this.path = path;
        this.orderBy = orderBy;
        this.limit = limit;
        this.fromEnd = fromEnd;
    }

    public Query orderByChild(String childPath) {
        return new Query(path, childPath, limit, fromEnd);
    }

    /**
     * A zero or negative limit acts here as no limit, while Firebase throws
     * IllegalArgumentException; a second order or limit call also just replaces the first here,
     * where Firebase throws.
     */
    public Query limitToFirst(int limit) {
        return new Query(path, orderBy, limit, false);
    }

    public Query limitToLast(int limit) {
        return new Query(path, orderBy, limit, true);
    }

    /**
     * This stub never calls onCancelled, unlike Firebase, which reports failed reads such as a
     * denied permission through it.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        final DataSnapshot snapshot = new DataSnapshot(key, arrange(FirebaseDatabase.read(path)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /** The children in query order, cut to the limit. */
    @SuppressWarnings("unchecked")
    private Object arrange(Object value) {
        if (!(value instanceof Map) || (orderBy == null && limit <= 0)) {
            return value;
        }
        final Map<String, Object> map = (Map<String, Object>) value;
        List<String> keys = new ArrayList<>(map.keySet());
        if (orderBy != null) {
            final List<String> by = FirebaseDatabase.join(new ArrayList<String>(), orderBy);
            Collections.sort(keys, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    int c = compareValues(FirebaseDatabase.at(map.get(a), by), FirebaseDatabase.at(map.get(b), by));
                    return c != 0 ? c : FirebaseDatabase.KEY_ORDER.compare(a, b);
                }
            });
        }
        if (limit > 0 && limit < keys.size()) {
            keys = fromEnd ? keys.subList(keys.size() - limit, keys.size()) : keys.subList(0, limit);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            out.put(k, map.get(k));
        }
        return out;
    }

    // Missing first, then false, true, numbers, strings, and objects last.
    private static int compareValues(Object a, Object b) {
        int c = rank(a) - rank(b);
        if (c != 0) {
            return c;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 2 : 1;
        }
        if (v instanceof Number) {
            return 3;
        }
        return v instanceof String ? 4 : 5;
    }
}
