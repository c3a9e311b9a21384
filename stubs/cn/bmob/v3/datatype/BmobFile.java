// Stand-in for the Bmob SDK's BmobFile: a file already stored at a url.
package cn.bmob.v3.datatype;

public class BmobFile {

    private final String url;

    public BmobFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getFileUrl() {
        return url;
    }
}
