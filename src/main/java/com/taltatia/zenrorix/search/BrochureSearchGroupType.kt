/*
 * Lists the five kinds of brochure search group: query, retailer, sector, mall and others.
 */
package com.taltatia.zenrorix.search

enum class BrochureSearchGroupType {
    QUERY, RETAILER, SECTOR, MALL, OTHERS
}
