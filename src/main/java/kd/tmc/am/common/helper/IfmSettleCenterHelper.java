/*
 * Returns the ids of settlement centers whose ifm_settcentersetting record is in started status.
 */
package kd.tmc.am.common.helper;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.tmc.fbp.common.enums.UseStatusEnum;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

/**
 * 获取开启结算中心
 */
public class IfmSettleCenterHelper {

    /**
     * Only the settlecenter field is loaded, and an empty result gives an empty list. One id is
     * added per settings row, so a center listed twice appears twice.
     */
    public static List<Long> getOpenSettleCenterIds() {
        List<Long> settleCenterIds = new ArrayList<>(10);
        QFilter qFilter = new QFilter("usestatus", "=", UseStatusEnum.STARTED.getValue());
        DynamicObject[] settleCenters = TmcDataServiceHelper.load("ifm_settcentersetting",
                "settlecenter", qFilter.toArray());
        if (!EmptyUtil.isEmpty(settleCenters)) {
            for (DynamicObject sc : settleCenters) {
                settleCenterIds.add(sc.getDynamicObject("settlecenter").getLong("id"));
            }
        }
        return settleCenterIds;
    }

}
