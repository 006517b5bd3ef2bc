// Stand-in for Facebook Audience Network's cache flags.
package com.facebook.ads;

public enum CacheFlag { VIDEO }
