/*
 * Holds the string resource ids for the API host and API key as reassignable static ints.
 */
package app.config2;

public abstract class ApiResourceIds {

    public static int eastendapps_api_host = R.string.eastendapps_api_host;
    public static int eastendapps_api_key = R.string.eastendapps_api_key;
}
