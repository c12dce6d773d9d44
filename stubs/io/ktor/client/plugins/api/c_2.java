// Stand-in for ktor's shrunk writer type c_2 (ktor is not served): app.cache.CacheFileResolver only names it.
package io.ktor.client.plugins.api;

public interface c_2 {
}
