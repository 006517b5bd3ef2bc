// Stand-in for Google's consent SDK: debug geographies.
package com.google.ads.consent;

public enum DebugGeography { DEBUG_GEOGRAPHY_EEA }
