/*
 * Holds the three nullable error fields that ApiException parses from a failed response body.
 */
package com.elrebex.eatathome.data.sources.network.exception

data class ErrorDataResponse(val error: String?, val errorCode: String?, val errorText: String?)
