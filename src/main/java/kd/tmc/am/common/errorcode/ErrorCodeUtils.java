/*
 * Creates ErrorCode objects whose code is the prefix joined directly to the given code, e.g.
 * "NOT_SUPPORT_BATCH" becomes "tmc.am.NOT_SUPPORT_BATCH".
 */
package kd.tmc.am.common.errorcode;

import kd.bos.exception.ErrorCode;

/**
 * AM错误编码 工具类
 */
public class ErrorCodeUtils {

    /** 错误编码前缀 */
    private static final String PREFIX = "tmc.am.";

    public static final ErrorCode create(String code, String message) {
        return create(PREFIX, code, message);
    }

    /**
     * No separator is inserted, so a custom prefix must carry its own trailing dot.
     */
    public static ErrorCode create(String prefix, String code, String message) {
        return new ErrorCode(prefix + code, message);
    }
}
