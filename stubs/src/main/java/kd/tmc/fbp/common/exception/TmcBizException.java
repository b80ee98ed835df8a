// Replacement for the treasury common library (kd.tmc.fbp): a business error that carries its error code.
package kd.tmc.fbp.common.exception;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;

public class TmcBizException extends KDBizException {

    private static final long serialVersionUID = 1L;

    private final ErrorCode errorCode;

    public TmcBizException(Throwable cause, ErrorCode errorCode, Object... paramVals) {
        this(errorCode, paramVals);
        initCause(cause);
    }

    /** The message is the code's message, formatted with the params when there are any. */
    public TmcBizException(ErrorCode errorCode, Object... paramVals) {
        super(paramVals == null || paramVals.length == 0 ? errorCode.getMessage()
                : String.format(errorCode.getMessage(), paramVals));
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
