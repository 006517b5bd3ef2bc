package com.pollfish.internal;

// Stand-in for Pollfish's event type.
public interface n1 {
}
