// Stand-in for Pollfish's survey indicator position.
package e.j.b;

public enum c_2 {
    MIDDLE_RIGHT
}
