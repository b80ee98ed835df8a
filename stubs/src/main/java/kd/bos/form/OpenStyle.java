// Stand-in for the Kingdee Cosmic platform: how a form opens: show type and inline style.
package kd.bos.form;

public class OpenStyle {

    private ShowType showType;

    private String inlineStyleCss;

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public void setInlineStyleCss(String inlineStyleCss) {
        this.inlineStyleCss = inlineStyleCss;
    }
}
