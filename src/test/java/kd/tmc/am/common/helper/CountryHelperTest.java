/*
 * Verifies that getChinaFilter selects enabled bd_country records named as China in several
 * spellings, and that isChina agrees on single records.
 */
package kd.tmc.am.common.helper;

import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.QueryServiceHelper;

class CountryHelperTest {

    @Test
    void chinaFilterFindsEnabledChinaOnly() {
        DynamicObject byNumber = save("bd_country", "number", "001", "name", "中华人民共和国", "enable", true);
        // An enable value given as the string "1" counts as enabled, just like true.
        DynamicObject byName = save("bd_country", "number", "CN", "name", "中国", "enable", "1");
        DynamicObject english = save("bd_country", "number", "156", "name", "China", "enable", true);
        // A disabled record named 中国 must be excluded, so the filter checks enable as well as the
        // name.
        save("bd_country", "number", "002", "name", "中国", "enable", false);
        DynamicObject japan = save("bd_country", "number", "081", "name", "日本", "enable", true);

        // Ids are gathered into a set, so the order of matches does not matter.
        Set<Object> found = QueryServiceHelper.query("bd_country", "id", CountryHelper.getChinaFilter().toArray())
                .stream().map(r -> r.get("id")).collect(Collectors.toSet());
        assertEquals(Arrays.stream(new DynamicObject[]{byNumber, byName, english}).map(DynamicObject::getPkValue)
                .collect(Collectors.toSet()), found);

        assertTrue(CountryHelper.isChina(byName));
        assertTrue(CountryHelper.isChina(english));
        assertFalse(CountryHelper.isChina(japan));
        // A null country returns false.
        assertFalse(CountryHelper.isChina(null));
    }
}
