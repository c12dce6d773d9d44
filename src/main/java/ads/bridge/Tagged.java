/*
 * Marker interface declaring no methods and extending nothing.
 */
package ads.bridge;

public interface Tagged {}
