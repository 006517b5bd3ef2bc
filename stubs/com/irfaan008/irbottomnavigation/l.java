// Stand-in for the bottom-navigation library's listener (not served).
package com.irfaan008.irbottomnavigation;

public interface l {
    /* an item is selected */
    void a(int index, String tag);

    /* the centre button is pressed */
    void b();

    /* the selected item is pressed again */
    void c(int index, String tag);
}
