// Stand-in for the Bmob SDK's BmobObject: saves and updates rows of the in-memory backend in Bmob.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.util.Map;

public class BmobObject {

    private String objectId;
    private String createdAt;

    public String getObjectId() {
        return objectId;
    }

    /** Stores a copy of this object as a new row and answers its id. */
    public void save(final SaveListener<String> listener) {
        Map<String, Object> values = Bmob.values(this);
        values.remove("objectId");
        final Map<String, Object> row = Bmob.insert(getClass().getSimpleName(), values);
        objectId = (String) row.get("objectId");
        createdAt = (String) row.get("createdAt");
        Bmob.post(new Runnable() {
            @Override
            public void run() {
                listener.done(objectId, null);
            }
        });
    }

    /** Writes the non-null fields of this object into the stored row with that id. */
    public void update(String objectId, final UpdateListener listener) {
        Map<String, Object> row = Bmob.find(getClass().getSimpleName(), objectId);
        Map<String, Object> values = Bmob.values(this);
        values.remove("objectId");
        values.remove("createdAt");
        final BmobException e = row == null ? new BmobException("object not found for " + objectId)
                : values.isEmpty() ? new BmobException("no field to update") : null;
        if (e == null) row.putAll(values);
        Bmob.post(new Runnable() {
            @Override
            public void run() {
                listener.done(e);
            }
        });
    }
}
