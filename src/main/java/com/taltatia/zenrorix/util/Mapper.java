package com.taltatia.zenrorix.util;

/**
 * Mapper interface for mapping POJOs between different domains
 *
 * @param <From> Source object whose data needs to be mapped
 * @param <To> Target object to where data should be stored
 */
public interface Mapper<From, To> {

    /**
     * One-way only; mapping To back to From needs a separate Mapper.
     */
    To map(From from);

}
