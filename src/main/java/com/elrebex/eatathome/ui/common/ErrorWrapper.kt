/*
 * Maps any Throwable to a title, a user-facing message and a connection-error flag, all text read
 * from app resources.
 */
package com.elrebex.eatathome.ui.common

import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.sources.network.exception.ApiException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException

data class ErrorWrapper(val title: String?,
                        val message: String,
                        val isConnectionError: Boolean) {

    companion object {
        /**
         * The title is always the generic error title. The message is picked by type, and a null
         * message becomes the undefined-error text. For example, UnknownHostException is an
         * IOException, so it gets the network message with the flag true, while a plain
         * IOException gets the same message with the flag false.
         */
        fun fromThrowable(thr: Throwable): ErrorWrapper {
            val res = AppDependencies().resources
            val title = res.getString(R.string.title_error)
            val message: String?
            when (thr) {
                is ApiException -> {
                    // If both fields are null, this falls through to the undefined-error text.
                    message = thr.error?.errorText ?: thr.error?.error
                }
                is retrofit2.HttpException -> {
                    message = res.getString(R.string.error_server)
                }
                is JSONException -> {
                    message = res.getString(R.string.error_parse_response)
                }
                is IOException -> {
                    message = res.getString(R.string.error_network)
                }
                else -> {
                    message = null
                }
            }

            return ErrorWrapper(title, message
                    ?: res.getString(R.string.error_undefined), thr is UnknownHostException || thr is SocketTimeoutException)
        }
    }

}
