// Replacement for the treasury common library (kd.tmc.fbp): base of a project's property-name classes.
package kd.tmc.fbp.common.property;

public class TmcBaseDataProp {
}
