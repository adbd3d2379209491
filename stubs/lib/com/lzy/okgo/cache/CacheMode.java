/* Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: cache modes the app uses. */
package com.lzy.okgo.cache;

/**
 * Only two of the library's cache modes exist here.
 */
public enum CacheMode {
    /** Always ask the network; nothing is cached. */
    NO_CACHE,
    /** Deliver the body stored under the request's cacheKey first (onCacheSuccess), then ask the network. */
    FIRST_CACHE_THEN_REQUEST
}
