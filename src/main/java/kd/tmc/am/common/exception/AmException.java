/*
 * Business exception for this module that adds nothing to TmcBizException; each constructor passes
 * its error code, optional cause and message parameters straight to the matching superclass
 * constructor.
 */
package kd.tmc.am.common.exception;

import kd.bos.exception.ErrorCode;
import kd.tmc.fbp.common.exception.TmcBizException;

public class AmException extends TmcBizException {

    private static final long serialVersionUID = 3804265734213248504L;

    public AmException(Throwable cause, ErrorCode errorCode, Object... paramVals) {
        super(cause, errorCode, paramVals);
    }

    public AmException(ErrorCode errorCode, Object[] paramVals) {
        super(errorCode, paramVals);
    }

    public AmException(ErrorCode errorCode) {
        super(errorCode);
    }
}
