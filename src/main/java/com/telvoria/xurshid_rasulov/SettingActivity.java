package com.telvoria.xurshid_rasulov;

import androidx.appcompat.app.AppCompatActivity;

/* a plain screen titled by its manifest label */
public class SettingActivity extends AppCompatActivity {
}
