/*
 * Picks the branch of HttpRequest.send: query-string GET or form-body POST.
 */
package ir.melvono.network;

public enum HttpMethod {
    GET,
    POST
}
