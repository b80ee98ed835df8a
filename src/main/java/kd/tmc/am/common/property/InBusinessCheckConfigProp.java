/*
 * Extends TmcBaseDataProp with string keys for an entry entity and its fields: check name, bill
 * entity, conditions, and name/key pairs for org and entity fields, plus one panel key.
 */
package kd.tmc.am.common.property;

import kd.tmc.fbp.common.property.TmcBaseDataProp;

public class InBusinessCheckConfigProp extends TmcBaseDataProp {

    public static final String ENTRY_CHECK_NAME = "checkname";
    public static final String ENTRY_BILL_ENTITY = "billentity";
    public static final String ENTRY_CONDITION = "condition";
    public static final String ENTRY_SAVE_CONDITION = "savecondition";
    /**
     * Built as the savecondition key with a _tag suffix, so renaming one key means renaming the
     * other.
     */
    public static final String ENTRY_SAVE_CONDITION_TAG = "savecondition_tag";
    public static final String ENTRY_ENTITY = "entryentity";
    public static final String ENTRY_ORG_FIELD_NAME = "orgfieldname";
    public static final String ENTRY_ORG_FIELD_KEY = "orgfieldkey";
    public static final String ENTRY_ENTITY_FIELD_NAME = "entityfieldname";
    public static final String ENTRY_ENTITY_FIELD_KEY = "entityfieldkey";

    public static final String IN_BUSINESS_FLEX = "inbusinessflexpanelap";
}
