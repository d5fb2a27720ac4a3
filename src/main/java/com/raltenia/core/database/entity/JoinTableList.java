/*
 * Pairs a JoinTableEntity with a map from string keys to sets of values, held as a mutable bean
 * whose setters can replace either reference.
 */
package com.raltenia.core.database.entity;

import java.util.Map;
import java.util.Set;

public class JoinTableList {
    private JoinTableEntity joinTableEntity;
    private Map<String, Set<Object>> map;

    /**
     * Both references are stored as given, neither copied nor null-checked, so later changes the
     * caller makes to the map show through getMap.
     */
    public JoinTableList(JoinTableEntity joinTableEntity, Map<String, Set<Object>> map) {
        this.joinTableEntity = joinTableEntity;
        this.map = map;
    }

    public JoinTableEntity getJoinTableEntity() {
        return joinTableEntity;
    }

    public void setJoinTableEntity(JoinTableEntity joinTableEntity) {
        this.joinTableEntity = joinTableEntity;
    }

    public Map<String, Set<Object>> getMap() {
        return map;
    }

    public void setMap(Map<String, Set<Object>> map) {
        this.map = map;
    }
}
