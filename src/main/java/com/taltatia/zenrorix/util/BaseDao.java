package com.taltatia.zenrorix.util;

import java.util.List;

/**
 * Calling insert with a single object resolves to the non-varargs overload, which returns one row
 * ID rather than a list.
 */
public interface BaseDao<T> {

    /**
     * Insert an object in the database.
     *
     * @param obj the object to insert.
     * @return the row ID of the newly inserted row.
     */
    long insert(T obj);

    /**
     * Insert multiple objects in the database.
     *
     * @param objs the objects to insert.
     * @return a list of the row IDs of the newly inserted rows.
     */
    @SuppressWarnings("unchecked")
    List<Long> insert(T... objs);

    /**
     * Update an object from the database.
     *
     * @param obj the object to update.
     */
    void update(T obj);

    /**
     * Delete an object from the database.
     *
     * @param obj the object to delete.
     */
    void delete(T obj);

}
