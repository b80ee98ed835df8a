/*
 * Names the bank account operations (save, delete, change, close, open, freeze, unfreeze,
 * allocation, calallocation) as constants, each holding a value and a description.
 */
package kd.tmc.am.common.enums;

public enum AccountBankLogEnum {

    ACCOUNT_SAVE("save", "save"),
    ACCOUNT_DELETE("delete", "delete"),
    ACCOUNT_CHANGE("change", "change"),
    ACCOUNT_CLOSE("close", "close"),
    ACCOUNT_OPEN("open", "open"),
    ACCOUNT_FREEZE("freeze", "freeze"),
    ACCOUNT_UNFREEZE("unfreeze", "unfreeze"),
    ACCOUNT_ALLOCATION("allocation", "allocation"),
    ACCOUNT_CALALLOCATION("calallocation", "calallocation");

    private String value;

    private String description;

    /**
     * Every constant passes the same string twice, so value and description are equal; for
     * example, ACCOUNT_FREEZE holds "freeze" for both.
     */
    AccountBankLogEnum(String value, String description) {
        this.value = value;
        this.description = description;

    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return this.description;
    }


}
