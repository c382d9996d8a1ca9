// Stand-in for RxHttp (not served): the cache modes.
package l.f.b;

/**
 * Holds one mode only; RxHttp's CacheMode has several.
 */
public enum b {
    /** Ask the network; when it fails, answer from the cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
