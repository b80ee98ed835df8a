// Stand-in for the Kingdee Cosmic platform: multi-language texts; gives the Chinese text the code passes.
package kd.bos.dataentity.resource;

public class ResManager {

    /** The given text, formatted with its args when there are any. */
    public static String loadKDString(String text, String resId, String project, Object... args) {
        return args == null || args.length == 0 ? text : String.format(text, args);
    }
}
