// Stand-in for the Bmob SDK's BmobQuery: filters, orders and pages rows of the in-memory backend in Bmob.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The table is the type argument of the listener passed to findObjects or getObject. */
public class BmobQuery<T> {

    private final List<Object[]> equal = new ArrayList<>();
    private final List<String[]> contains = new ArrayList<>();
    /** The backend answers 10 rows when no limit is set. */
    private int limit = 10;
    private int skip;
    private String order;

    public void addWhereEqualTo(String key, Object value) {
        equal.add(new Object[]{key, value});
    }

    /** Rows whose string value of key contains value. */
    public void addWhereContains(String key, String value) {
        contains.add(new String[]{key, value});
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    /** A field name, descending when it starts with "-". */
    public void order(String order) {
        this.order = order;
    }

    public void findObjects(final FindListener<T> listener) {
        if (Bmob.offline()) {
            Bmob.post(new Runnable() {
                @Override
                public void run() {
                    listener.done(null, new BmobException("The network is not available"));
                }
            });
            return;
        }
        Class<?> type = Bmob.tableOf(listener);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = Bmob.tables.get(type.getSimpleName());
        if (all != null) {
            for (Map<String, Object> row : all) {
                if (matches(row)) rows.add(row);
            }
        }
        if (order != null) {
            final boolean desc = order.startsWith("-");
            final String key = desc ? order.substring(1) : order;
            Collections.sort(rows, new Comparator<Map<String, Object>>() {
                @SuppressWarnings("unchecked")
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    Comparable<Object> x = (Comparable<Object>) a.get(key);
                    Object y = b.get(key);
                    int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
                    return desc ? -c : c;
                }
            });
        }
        final List<T> result = new ArrayList<>();
        for (int i = skip; i < rows.size() && result.size() < limit; i++) {
            result.add(Bmob.<T>toBean(type, rows.get(i)));
        }
        Bmob.post(new Runnable() {
            @Override
            public void run() {
                listener.done(result, null);
            }
        });
    }

    /**
     * No offline check is made here, unlike findObjects and the SDK, which fails this call without
     * a network.
     */
    public void getObject(final String objectId, final QueryListener<T> listener) {
        Class<?> type = Bmob.tableOf(listener);
        Map<String, Object> row = Bmob.find(type.getSimpleName(), objectId);
        final T result = row == null ? null : Bmob.<T>toBean(type, row);
        Bmob.post(new Runnable() {
            @Override
            public void run() {
                listener.done(result, result == null ? new BmobException("object not found for " + objectId) : null);
            }
        });
    }

    private boolean matches(Map<String, Object> row) {
        for (Object[] c : equal) {
            Object v = row.get(c[0]);
            if (v == null ? c[1] != null : !v.equals(c[1])) return false;
        }
        for (String[] c : contains) {
            Object v = row.get(c[0]);
            if (!(v instanceof String) || !((String) v).contains(c[1])) return false;
        }
        return true;
    }
}
