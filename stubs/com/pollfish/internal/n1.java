// Stand-in for Pollfish's event type.
package com.pollfish.internal;

public interface n1 {
}
