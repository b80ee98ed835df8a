// Stand-in for the Kingdee Cosmic platform: JSON for log lines, as the other SerializationUtils writes it.
package kd.bos.login.actions;

public class SerializationUtils {

    public static String toJsonString(Object obj) {
        return kd.bos.dataentity.serialization.SerializationUtils.toJsonString(obj);
    }
}
