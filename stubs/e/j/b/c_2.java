package e.j.b;

// Stand-in for Pollfish's survey indicator position.
public enum c_2 {
    MIDDLE_RIGHT
}
