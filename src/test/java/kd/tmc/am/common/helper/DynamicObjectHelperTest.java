/*
 * Covers small DynamicObject utilities: reading a basedata number, storing and reading a
 * reference's pk, wrapping a pk into an entity object, and cutting text to its property's maximum
 * length.
 */
package kd.tmc.am.common.helper;

import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.property.TextProp;
import kd.tmc.am.common.Records;

class DynamicObjectHelperTest {

    @Test
    void numbersIdsAndWrapping() {
        DynamicObject cny = save("bd_currency", "number", "CNY");
        save("bd_currency", "number", "USD");
        assertEquals("CNY", DynamicObjectHelper.getBasedataNumber(cny));
        assertNull(DynamicObjectHelper.getBasedataNumber(null));

        DynamicObject bill = Records.make("cas_paybill");
        // setValue stores the given object's pk rather than the object, and getPk reads the pk
        // whether the field holds a pk or, after bill.set, the object itself.
        DynamicObjectHelper.setValue(bill, "currency", cny);
        assertEquals(cny.getPkValue(), bill.get("currency"));
        assertEquals(cny.getPkValue(), DynamicObjectHelper.getPk(bill, "currency"));
        bill.set("currency", cny);
        assertEquals(cny.getPkValue(), DynamicObjectHelper.getPk(bill, "currency"));

        // wapDynamic returns the same instance for an object; for a bare pk it builds an object of
        // the named entity type with that pk.
        assertSame(cny, DynamicObjectHelper.wapDynamic("bd_currency", cny));
        DynamicObject wrapped = DynamicObjectHelper.wapDynamic("bd_currency", 42L);
        assertEquals(42L, wrapped.getPkValue());
        assertEquals("bd_currency", wrapped.getDataEntityType().getName());
    }

    @Test
    void textIsCutToItsMaxLength() {
        TextProp name = new TextProp();
        // Registers a name property limited to 5 characters on am_accountbank, so "Basic account"
        // (13 characters) is too long and is cut to "Basic".
        name.setMaxLenth(5);
        EntityMetadataCache.getDataEntityType("am_accountbank").getProperties().put("name", name);
        DynamicObject acct = Records.make("am_accountbank", "name", "Basic account");

        assertFalse(DynamicObjectHelper.checkPropLenth(acct, "name"));
        DynamicObjectHelper.subStringPropMaxLenth(acct, "name");
        assertEquals("Basic", acct.getString("name"));
        assertTrue(DynamicObjectHelper.checkPropLenth(acct, "name"));
    }
}
