// Stand-in for the Bmob SDK: an in-memory backend whose rows are field-name maps, reset by initialize.
package cn.bmob.v3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.datatype.BmobFile;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Bmob {

    /** Table name (the bean's simple class name) to rows, in insertion order. */
    static final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private static long lastCreated;
    private static int lastId;
    private static Context context;

    /** Empties the store, then loads the JSON file named by the bmob.sample system property, if any. */
    public static void initialize(Context context, String appId) {
        // appId is ignored in this stub; the real SDK uses it to address the application on the
        // backend.
        tables.clear();
        Bmob.context = context.getApplicationContext();
        String sample = System.getProperty("bmob.sample");
        if (sample == null) return;
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(sample)), StandardCharsets.UTF_8));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String table = it.next();
                JSONArray rows = json.getJSONArray(table);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    Map<String, Object> values = new HashMap<>();
                    for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        if (!row.isNull(key)) values.put(key, row.get(key));
                    }
                    insert(table, values);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("cannot load " + sample, e);
        }
    }

    /** Adds a row, keeping a given objectId, with a createdAt later than every earlier row's. */
    static Map<String, Object> insert(String table, Map<String, Object> values) {
        if (!values.containsKey("objectId")) values.put("objectId", "obj" + (++lastId));
        lastCreated = Math.max(System.currentTimeMillis() / 1000 * 1000, lastCreated + 1000);
        values.put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(lastCreated)));
        List<Map<String, Object>> rows = tables.get(table);
        if (rows == null) tables.put(table, rows = new ArrayList<>());
        rows.add(values);
        return values;
    }

    static Map<String, Object> find(String table, String objectId) {
        List<Map<String, Object>> rows = tables.get(table);
        if (rows != null) {
            for (Map<String, Object> row : rows) {
                if (row.get("objectId").equals(objectId)) return row;
            }
        }
        return null;
    }

    /** Instance fields of the class and its superclasses, made accessible. */
    static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /** The non-null fields of a bean as a row. */
    static Map<String, Object> values(Object bean) {
        Map<String, Object> values = new HashMap<>();
        try {
            for (Field f : fields(bean.getClass())) {
                Object v = f.get(bean);
                if (v != null) values.put(f.getName(), v);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /** A new bean of the given class filled from a row; JSON strings become BmobFiles, numbers fit the field. */
    @SuppressWarnings("unchecked")
    static <T> T toBean(Class<?> type, Map<String, Object> row) {
        try {
            Object bean = type.getDeclaredConstructor().newInstance();
            for (Field f : fields(type)) {
                Object v = row.get(f.getName());
                if (v == null) continue;
                Class<?> t = f.getType();
                if (t == BmobFile.class && v instanceof String) v = new BmobFile((String) v);
                else if (v instanceof Number && (t == Integer.class || t == int.class)) v = ((Number) v).intValue();
                else if (v instanceof Number && (t == Long.class || t == long.class)) v = ((Number) v).longValue();
                else if (v instanceof Number && (t == Double.class || t == double.class)) v = ((Number) v).doubleValue();
                f.set(bean, v);
            }
            return (T) bean;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The class given as type argument to an anonymous listener subclass. */
    static Class<?> tableOf(Object listener) {
        return (Class<?>) ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** True when the device has no connected network, as the SDK checks before each request. */
    static boolean offline() {
        if (context == null) return false;
        NetworkInfo net = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return net == null || !net.isConnected();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
