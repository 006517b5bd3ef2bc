// Stand-in for the bottom-navigation library's item (not served): a name and an icon.
package com.irfaan008.irbottomnavigation;

public class k_2 {
    final String name;
    final int icon;

    public k_2(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
