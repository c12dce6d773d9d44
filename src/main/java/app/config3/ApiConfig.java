/*
 * Holds two mutable static int values named for an API host and key.
 */
package app.config3;

public abstract class ApiConfig {
    public static int eastendapps_api_host = 2132017487;
    public static int eastendapps_api_key = 2132017488;
}
