// Stand-in for the Kingdee Cosmic platform: an app's metadata, of which only the id is read.
package kd.bos.entity;

public class AppInfo {

    private final String id;

    public AppInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
