/*
 * Performs the last network step of an interceptor chain: it writes the request through the
 * chain's exchange, then reads response headers and attaches a body. Two try blocks split the
 * work, with sending in the first and reading in the second. A send IOException is held back when
 * the exchange has recorded a failure, so a response the server already sent can still be read. If
 * reading then fails too, that read error is added as suppressed to the held send error. The
 * 100-continue path may read headers early, and invokeStartEvent keeps responseHeadersStart to at
 * most one call.
 */
package network.interceptor.callserver

import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.Interceptor
import okhttp3.Response
import okio.buffer
import util.Util
import java.io.IOException
import java.net.ProtocolException

class CallServerInterceptor(private val forWebSocket: Boolean) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The !! throws a NullPointerException if the chain carries no exchange, so this
        // interceptor must run where an exchange has already been attached.
        val realChain = chain as RealInterceptorChain
        val exchange = realChain.exchange()!!
        val request = realChain.request()
        val requestBody = request.body
        // Taken before any bytes are written, so both builds below stamp the response with the
        // moment sending began.
        val sentRequestMillis = System.currentTimeMillis()

        // Cleared once responseHeadersStart has been reported. The early 100-continue read and the
        // normal read therefore never both report it.
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        // Set only by the first catch. The second catch rethrows it in place of a read error.
        var sendRequestException: IOException? = null
        try {
            exchange.writeRequestHeaders(request)

            // Methods that don't permit a body, and requests with a null body, go to the else
            // branch below and send headers only.
            if (HttpMethods.permitsRequestBody(request.method) && requestBody != null) {
                // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
                // Continue" response before transmitting the request body. If we don't get that, return
                // what we did get (such as a 4xx response) without ever transmitting the request body.
                if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                    exchange.flushRequest()
                    // Per the branch below, a null builder lets the body be sent. A non-null
                    // builder is a final response, such as a 4xx, and the body is then skipped.
                    responseBuilder = exchange.readResponseHeaders(expectContinue = true)
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
                if (responseBuilder == null) {
                    if (requestBody.isDuplex()) {
                        // Prepare a duplex body so that the application can send a request body later.
                        exchange.flushRequest()
                        // This sink is not closed and finishRequest is skipped below, so the
                        // stream stays open for the application to keep writing.
                        val bufferedRequestBody = exchange.createRequestBody(request, true).buffer()
                        requestBody.writeTo(bufferedRequestBody)
                    } else {
                        // Write the request body if the "Expect: 100-continue" expectation was met.
                        val bufferedRequestBody = exchange.createRequestBody(request, false).buffer()
                        requestBody.writeTo(bufferedRequestBody)
                        // Closing the sink ends the body, which is needed before finishRequest
                        // completes the request.
                        bufferedRequestBody.close()
                    }
                } else {
                    exchange.noRequestBody()
                    if (!exchange.connection.isMultiplexed) {
                        // If the "100-continue" expectation wasn't met, prevent the HTTP/1 connection from
                        // being reused.
                        exchange.noNewExchangesOnConnection()
                    }
                }
            } else {
                exchange.noRequestBody()
            }

            // Duplex bodies leave the request open, so only non-duplex or bodiless requests are
            // finished here.
            if (requestBody == null || !requestBody.isDuplex()) {
                exchange.finishRequest()
            }
        } catch (e: IOException) {
            if (e is ConnectionShutdownException) throw e // Don't attempt to read the response; we failed to send the request.
            // With no failure recorded on the exchange the error is rethrown now. Otherwise it is
            // kept and a response is still read, for example a status the server sent before the
            // body finished.
            if (!exchange.hasFailure) throw e
            sendRequestException = e
        }

        try {
            if (responseBuilder == null) {
                // Skipped when the 100-continue read already produced a final response builder.
                responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
            }
            var response = responseBuilder
                .request(request)
                .handshake(exchange.connection.handshake())
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            var code = response.code

            // Skips one informational response by reading the next headers. For example, 100 then
            // 200 returns the 200, while 100 then 103 leaves the 103 in place.
            if (isInformational(code)) {
                responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                }
                response = responseBuilder
                    .request(request)
                    .handshake(exchange.connection.handshake())
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
                code = response.code
            }

            exchange.responseHeadersEnd(response)

            response = if (forWebSocket && code == 101) {
                // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
                response.newBuilder()
                    .body(Util.EMPTY_RESPONSE)
                    .build()
            } else {
                // This covers every case except a WebSocket 101, including a 101 when forWebSocket
                // is false; the body is opened from the exchange.
                response.newBuilder()
                    .body(exchange.openResponseBody(response))
                    .build()
            }

            // A close request from either side stops this connection from carrying further
            // exchanges, though the current response is still returned.
            if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
                "close".equals(response.header("Connection"), ignoreCase = true)
            ) {
                exchange.noNewExchangesOnConnection()
            }

            // An unknown length (-1) or a length of 0 passes, while a 204 with Content-Length 10
            // throws a ProtocolException.
            if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0L) {
                throw ProtocolException(
                    "HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}"
                )
            }

            return response
        } catch (e: IOException) {
            // The send failure takes precedence, and the read failure travels with it as a
            // suppressed exception.
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }

    /**
     * Excludes 101 so that a protocol-switch response is never skipped as informational.
     */
    private fun isInformational(code: Int) = code == 100 || code in 102..199
}
