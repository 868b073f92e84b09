/*
 * Declares getCognitoId, which LoyaltyProgramHeaderParams answers from CognitoRepository's cached
 * id.
 */
package com.taltatia.common.network;

public interface ILoyaltyProgramHeaderParams {

  String getCognitoId();
}
