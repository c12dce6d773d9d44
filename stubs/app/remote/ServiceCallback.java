// Stand-in for the name under which app.service.ServiceSession (a copy of androidx.browser's custom
// tabs session) holds the connected browser's custom tabs service.
package app.remote;

public interface ServiceCallback {
}
