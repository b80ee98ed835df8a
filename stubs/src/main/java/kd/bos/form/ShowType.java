// Stand-in for the Kingdee Cosmic platform: how a form opens.
package kd.bos.form;

public enum ShowType {

    NewTabPage,

    MainNewTabPage
}
