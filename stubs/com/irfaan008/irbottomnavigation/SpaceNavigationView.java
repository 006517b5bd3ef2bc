// Stand-in for the bottom-navigation library's bar (not served): items either side of a centre button.
package com.irfaan008.irbottomnavigation;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpaceNavigationView extends LinearLayout {
    private final List<k_2> items = new ArrayList<>();
    private l listener;
    private int selected;

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The bundle is ignored and the selection goes back to the first item, while the library
     * restores the saved selection from it.
     */
    public void l(Bundle savedInstanceState) {
        selected = 0;
    }

    public void f(k_2 item) {
        items.add(item);
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            if (i == (items.size() + 1) / 2) addView(centreButton(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            addView(itemView(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setSpaceOnClickListener(l listener) {
        this.listener = listener;
    }

    private Button centreButton() {
        Button button = new Button(getContext());
        button.setText("Downloads");
        button.setOnClickListener(v -> {
            if (listener != null) listener.b();
        });
        return button;
    }

    private TextView itemView(int index) {
        k_2 item = items.get(index);
        TextView view = new TextView(getContext());
        view.setText(item.name);
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
        view.setOnClickListener(v -> {
            if (listener == null) return;
            if (index == selected) listener.c(index, item.name);
            else listener.a(index, item.name);
            selected = index;
        });
        return view;
    }
}
