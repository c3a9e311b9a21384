// Stand-in for the Bmob SDK's QueryListener: answers one row of a BmobQuery on the main thread.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> {
    public abstract void done(T object, BmobException e);
}
