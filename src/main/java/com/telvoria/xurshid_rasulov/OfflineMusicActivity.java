package com.telvoria.xurshid_rasulov;

public class OfflineMusicActivity extends BaseActivity {
}
