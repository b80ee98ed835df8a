/*
 * Opens forms, base-data pages, bills and lists from a parameter map on the form plugin's view,
 * and resolves a record's ID from its number. The three show methods each build their own
 * show-parameter type from formId and showType, defaulting to a new tab. They then share openPage
 * for the caption, close callback and custom parameters. showFormList builds its list parameter
 * itself and skips openPage. getBillIdByBillNo chooses the filter field by entity type and
 * rewrites two loan-contract aliases to a real entity with a loan-type filter.
 */
package kd.tmc.am.common.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.base.BaseShowParameter;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

import org.apache.commons.lang3.ObjectUtils;

/**
 * am common工具类
 */
public class AmCommonHelper {

    /**
     * Web下打开非列表界面
     */
    public static void showWebForm(Map<String, Object> paramMap, AbstractFormPlugin formPlugin) {
        String formId = (String)paramMap.get("formId");
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId(formId);
        // showType must be a ShowType when present; when absent, the page opens in a new tab.
        ShowType showType = (ShowType)ObjectUtils.defaultIfNull(
                paramMap.get("showType"), ShowType.NewTabPage);
        showParameter.getOpenStyle().setShowType(showType);
        openPage(showParameter, paramMap, formPlugin);
    }

    /**
     * Web下打开基础资料界面
     */
    public static void showWebBase(Map<String, Object> paramMap, AbstractFormPlugin formPlugin) {
        String formId = (String)paramMap.get("formId");
        BaseShowParameter showParameter = new BaseShowParameter();
        showParameter.setFormId(formId);
        ShowType showType = (ShowType)ObjectUtils.defaultIfNull(
                paramMap.get("showType"), ShowType.NewTabPage);
        showParameter.getOpenStyle().setShowType(showType);
        openPage(showParameter, paramMap, formPlugin);
    }

    /**
     * web端打开单据动态表单
     * @param paramMap
     * @param formPlugin
     */
    public static void showWebBill(Map<String, Object> paramMap, AbstractFormPlugin formPlugin) {
        String formId = (String)paramMap.get("formId");
        BillShowParameter showParameter = new BillShowParameter();
        showParameter.setFormId(formId);
        // A pkValue opens the existing bill in view status; without it the status is left unset.
        if(null != paramMap.get("pkValue")) {
            showParameter.setPkId(paramMap.get("pkValue"));
            showParameter.setStatusValue(OperationStatus.VIEW.getValue());
        }
        ShowType showType = (ShowType) ObjectUtils.defaultIfNull(paramMap.get("showType"), ShowType.NewTabPage);
        showParameter.getOpenStyle().setShowType(showType);
        openPage(showParameter, paramMap, formPlugin);
    }

    /**
     * 打开列表
     */
    public static void showFormList(Map<String, Object> paramMap, AbstractFormPlugin formPlugin) {
        ListShowParameter showParameter = new ListShowParameter();
        showParameter.setFormId("bos_list");
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        // billFormId is required, since toString on a missing entry throws NullPointerException;
        // the list always opens in a main new tab.
        showParameter.setBillFormId(paramMap.get("billFormId").toString());

        Object filters = paramMap.get("filters");
        // filters must be a List of QFilter; they are appended to the list parameter's own filter
        // collection, and a null or empty list leaves it unchanged.
        List<QFilter> qFilters = filters == null ? null : (List<QFilter>)filters;
        List<QFilter> qFiltersCol =showParameter.getListFilterParameter().getQFilters();
        if(null != qFilters && qFilters.size() >0){
            qFiltersCol.addAll(qFilters);
        }
        // openPage is not used here, so formName, needCallBack and customParam have no effect on
        // lists.
        formPlugin.getView().showForm(showParameter);
    }


    private static void openPage(FormShowParameter showParameter, Map<String, Object> paramMap, AbstractFormPlugin formPlugin){
        if (paramMap.get("formName") != null) {
            showParameter.setCaption((String) paramMap.get("formName"));
        }
        // needCallBack defaults to false; when true, the callback's action ID is formId, so the
        // plugin's close handler can tell which form closed.
        Boolean needCallBack = (Boolean)ObjectUtils.defaultIfNull(
                paramMap.get("needCallBack"), Boolean.FALSE);
        String formId = (String)paramMap.get("formId");
        if (needCallBack) {
            showParameter.setCloseCallBack(new CloseCallBack(formPlugin, formId));
        }

        // customParam must be a Map; its entries are added to the parameter's custom params,
        // replacing any with the same key.
        if (paramMap.get("customParam") != null) {
            Map<String, Object> customParam = (Map<String, Object>) paramMap.get("customParam");
            showParameter.getCustomParams().putAll(customParam);
        }
        formPlugin.getView().showForm(showParameter);
    }

    public static Long getBillIdByBillNo(String billType,String billNo){
        long id = 0L;
        QFilter qFilters = null;
        // Filter field by type: am_accountbank matches bankaccountnumber, bd_finorginfo matches
        // number, anything else matches billno; the type comparison ignores case.
        if ("am_accountbank".equalsIgnoreCase(billType)) {
            qFilters = new QFilter("bankaccountnumber", "=", billNo);
        } else if ("bd_finorginfo".equalsIgnoreCase(billType)) {
            qFilters = new QFilter("number", "=", billNo);
        } else {
            qFilters = new QFilter("billno","=",billNo);
        }
        // Example: cfm_loancontract_ic_l with billNo X queries cfm_loancontractbill for billno X
        // and loantype ec or entrust; cfm_loancontract_bl_l does the same with loan or sl.
        if ("cfm_loancontract_bl_l".equalsIgnoreCase(billType)){
            billType = "cfm_loancontractbill";
            List<String> type = new ArrayList<>();
            type.add("loan");
            type.add("sl");
            qFilters.and("loantype","in",type);
        }
        else if ("cfm_loancontract_ic_l".equalsIgnoreCase(billType)){
            billType = "cfm_loancontractbill";
            List<String> type = new ArrayList<>();
            type.add("ec");
            type.add("entrust");
            qFilters.and("loantype","in",type);
        }
        DynamicObject dyObj = BusinessDataServiceHelper.loadSingle(billType,"id",new QFilter[]{qFilters});
        // Returns 0 when no record matches; only the id field is loaded.
        if (dyObj != null){
            id = dyObj.getLong("id");
        }
        return id;
    }


}
