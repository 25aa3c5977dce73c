/*
 * Declares an empty class with no fields, state or behavior.
 */
package com.elrebex.eatathome.data.sources.network.exception

class ErrorBody
