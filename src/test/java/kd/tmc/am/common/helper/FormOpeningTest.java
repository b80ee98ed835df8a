/*
 * Checks that AmCommonHelper and BankAcctHelper turn a parameter map or plain arguments into the
 * right show parameter and hand it to the view. Each call must add exactly one form to the view's
 * shown list. shown then removes that form, so the next check starts from an empty list.
 */
package kd.tmc.am.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.base.BaseShowParameter;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.StandInFormView;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;

class FormOpeningTest {

    private final StandInFormView view = new StandInFormView();

    /**
     * A bare plugin; each test sets its view before calling the helpers that take a plugin.
     */
    private final AbstractFormPlugin plugin = new AbstractFormPlugin() {
    };

    /**
     * Builds a map from alternating name and value arguments; an odd count throws
     * ArrayIndexOutOfBoundsException and a non-String name throws ClassCastException.
     */
    private Map<String, Object> params(Object... namesAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    /**
     * Asserts one pending form, removes it from the list and casts it to the expected parameter
     * class, failing on any other type.
     */
    private <T extends FormShowParameter> T shown(Class<T> type) {
        assertEquals(1, view.getShownForms().size());
        return type.cast(view.getShownForms().remove(0));
    }

    @Test
    void opensWhatTheCallerAsked() {
        plugin.setView(view);
        // needCallBack makes the close callback's action id equal the formId, and with no showType
        // the form opens as a new tab page.
        AmCommonHelper.showWebForm(params("formId", "am_acctquery", "formName", "账户查询", "needCallBack", true,
                "customParam", params("acctId", 7L)), plugin);
        FormShowParameter form = shown(FormShowParameter.class);
        assertEquals("am_acctquery", form.getFormId());
        assertEquals(ShowType.NewTabPage, form.getOpenStyle().getShowType());
        assertEquals("账户查询", form.getCaption());
        assertEquals("am_acctquery", form.getCloseCallBack().getActionId());
        assertEquals(params("acctId", 7L), form.getCustomParams());

        // An explicit showType is used as given, and leaving out needCallBack gives no close
        // callback.
        AmCommonHelper.showWebBase(params("formId", "bd_finorginfo", "showType", ShowType.MainNewTabPage), plugin);
        BaseShowParameter base = shown(BaseShowParameter.class);
        assertEquals(ShowType.MainNewTabPage, base.getOpenStyle().getShowType());
        assertNull(base.getCloseCallBack());

        // pkValue becomes the bill's pk id, and the bill opens in view status.
        AmCommonHelper.showWebBill(params("formId", "am_accopenbill", "pkValue", 5L), plugin);
        BillShowParameter bill = shown(BillShowParameter.class);
        assertEquals(5L, bill.getPkId());
        assertEquals(OperationStatus.VIEW.getValue(), bill.getStatusValue());

        QFilter filter = new QFilter("billstatus", "=", "C");
        // The list opens through the bos_list form with the requested bill form id and the same
        // filter list.
        AmCommonHelper.showFormList(params("billFormId", "am_accountbank", "filters", Collections.singletonList(filter)), plugin);
        ListShowParameter list = shown(ListShowParameter.class);
        assertEquals("bos_list", list.getFormId());
        assertEquals("am_accountbank", list.getBillFormId());
        assertEquals(Collections.singletonList(filter), list.getListFilterParameter().getQFilters());
    }

    @Test
    void bankAcctHelperOpensFormsAndRelatedBills() {
        CloseCallBack callBack = new CloseCallBack(plugin, "afterClose");
        // showForm takes the view directly, so the plugin needs no view yet.
        BankAcctHelper.showForm("am_acctinfo", params("acctId", 9L), callBack, ShowType.NewTabPage, view);
        FormShowParameter form = shown(FormShowParameter.class);
        assertEquals("am_acctinfo", form.getFormId());
        assertEquals(callBack, form.getCloseCallBack());
        assertEquals(params("acctId", 9L), form.getCustomParams());

        plugin.setView(view);
        // The related-bill list opens in a main new tab with as many filters as getFilter builds
        // for the same bill and id, and with an isTrack flag.
        BankAcctHelper.showRelBillList("cas_paybill", 9L, plugin);
        ListShowParameter list = shown(ListShowParameter.class);
        assertEquals("cas_paybill", list.getBillFormId());
        assertEquals(ShowType.MainNewTabPage, list.getOpenStyle().getShowType());
        List<QFilter> filters = list.getListFilterParameter().getQFilters();
        assertEquals(BankAcctHelper.getFilter("cas_paybill", 9L).size(), filters.size());
        assertEquals(true, list.getCustomParams().get("isTrack"));
    }
}
