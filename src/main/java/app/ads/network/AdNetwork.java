/*
 * Lists five ad-network choices as enum constants in a fixed declaration order.
 */
package app.ads.network;

public enum AdNetwork {
    ADMOB, APPODEAL, UNITY, UNITY_APPODEAL, FACEBOOK
}
