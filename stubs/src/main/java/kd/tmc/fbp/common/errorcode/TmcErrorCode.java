// Replacement for the treasury common library (kd.tmc.fbp): base of a module's error-code classes.
package kd.tmc.fbp.common.errorcode;

public class TmcErrorCode {
}
