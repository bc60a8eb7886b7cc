/*
 * Names the four VPN connection states: IDLE, Connecting, Connected and Stopping.
 */
package app.ads;

public enum VpnState {
    IDLE,
    Connecting,
    Connected,
    Stopping;
}
