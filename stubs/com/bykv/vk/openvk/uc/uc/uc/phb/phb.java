// Stand-in for the ad network SDK's shrunk element type phb: app.events.AdEventListener only names it in its
// callbacks.
package com.bykv.vk.openvk.uc.uc.uc.phb;

public class phb {
}
