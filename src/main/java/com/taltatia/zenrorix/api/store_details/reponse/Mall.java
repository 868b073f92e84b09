/*
 * Gson target with no fields, so any keys inside the mall object are dropped.
 */
package com.taltatia.zenrorix.api.store_details.reponse;

public class Mall {
}
