/*
 * Unchecked exception that wraps the causing Throwable together with an ErrorResponse, so callers
 * can read its detail or check whether a usable response exists.
 */
package com.taltatia.zenrorix.api.loyalty_cards;

import com.taltatia.zenrorix.api.ErrorResponse;
import com.taltatia.zenrorix.api.ErrorResponseUnavailable;

/**
 * Abstraction for Api errors, carrying the {@link ErrorResponse} of the failed request.
 */
public class ApiException extends RuntimeException {

    private final ErrorResponse errorResponse;

    public ApiException(Throwable throwable, ErrorResponse errorResponse) {
        super(throwable);
        this.errorResponse = errorResponse;
    }

    public String getErrorReponseMessage() {
        return errorResponse.getDetail();
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    /**
     * Returns false only for an ErrorResponseUnavailable; a null errorResponse fails the
     * instanceof test and yields true.
     */
    public boolean hasMeaningfulErrorResponse() {
        return !(errorResponse instanceof ErrorResponseUnavailable);
    }
}
