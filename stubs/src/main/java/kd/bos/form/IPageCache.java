// Stand-in for the Kingdee Cosmic platform: a form page's string cache.
package kd.bos.form;

public interface IPageCache {

    String get(String key);

    void put(String key, String value);
}
