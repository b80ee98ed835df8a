// Stand-in for the Kingdee Cosmic platform: the app of a number; its id is derived from that number.
package kd.bos.entity;

public class AppMetadataCache {

    public static AppInfo getAppInfo(String appNumber) {
        return new AppInfo("app_" + appNumber);
    }
}
