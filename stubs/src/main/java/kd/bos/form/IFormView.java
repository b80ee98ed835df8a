// Stand-in for the Kingdee Cosmic platform: a form's view, as plug-ins use it.
package kd.bos.form;

public interface IFormView {

    void showForm(FormShowParameter parameter);

    <T> T getControl(String key);

    IPageCache getPageCache();
}
