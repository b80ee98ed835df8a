// Stand-in for the Kingdee Cosmic platform: entity types by name, and each entity's operations as the caller sets them.
package kd.bos.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityMetadataCache {

    private static final Map<String, BasedataEntityType> TYPES = new HashMap<>();

    private static final Map<String, List<Map<String, Object>>> OPERATIONS = new HashMap<>();

    /**
     * Any entity type may be cast to BillEntityType and BasedataEntityType.
     */
    public static synchronized MainEntityType getDataEntityType(String entityName) {
        return TYPES.computeIfAbsent(entityName, BasedataEntityType::new);
    }

    /**
     * The entity's operations: maps with keys key, type and name (a Map language->text).
     */
    public static synchronized List<Map<String, Object>> getDataEntityOperate(String entityName) {
        return new ArrayList<>(OPERATIONS.getOrDefault(entityName, new ArrayList<>()));
    }

    public static synchronized void setDataEntityOperate(String entityName, List<Map<String, Object>> operations) {
        OPERATIONS.put(entityName, new ArrayList<>(operations));
    }
}
