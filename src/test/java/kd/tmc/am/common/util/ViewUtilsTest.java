/*
 * Checks the delete-blocking message that ViewUtils.isRefrenced builds for a currency. The message
 * is empty when nothing refers to the currency; otherwise it names the referring entity and field.
 */
package kd.tmc.am.common.util;

import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.TextProp;
import kd.tmc.am.common.Records;

class ViewUtilsTest {

    @Test
    void namesTheEntityAndFieldThatRefer() {
        DynamicObject cny = save("bd_currency", "number", "CNY");
        DynamicObject usd = save("bd_currency", "number", "USD");
        DynamicObject eur = save("bd_currency", "number", "EUR");
        MainEntityType payBill = EntityMetadataCache.getDataEntityType("cas_paybill");
        // Only cas_paybill and its currency field get display names, so the message for CNY uses
        // 付款单 and 币别. For bd_accountbanks it falls back to the entity key and the property name.
        payBill.setDisplayName(new LocaleString("付款单"));
        TextProp currency = new TextProp();
        currency.setAlias("fcurrencyid");
        currency.setDisplayName(new LocaleString("币别"));
        payBill.getAllFields().put("currency", currency);
        save("cas_paybill", "billno", "P-1", "currency", cny);
        // USD is held inside a multi-value currency field, which still counts as a reference.
        save("bd_accountbanks", "number", "A-1", "currency", Records.multi(usd));

        // EUR is saved but referenced nowhere, so the text is empty.
        assertEquals("", ViewUtils.isRefrenced(eur));
        assertEquals("无法删除，因为“付款单”的字段“币别”引用了此资料数据。", ViewUtils.isRefrenced(cny));
        assertEquals("无法删除，因为“bd_accountbanks”的字段“currency”引用了此资料数据。", ViewUtils.isRefrenced(usd));
    }
}
