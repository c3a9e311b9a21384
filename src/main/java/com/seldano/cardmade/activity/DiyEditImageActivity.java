package com.seldano.cardmade.activity;

/**
 * The card editor as started from DiyActivity (a colour or a cropped gallery image as background).
 */
public class DiyEditImageActivity extends EditImageActivity {
}
