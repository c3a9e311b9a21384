// Stand-in for the youth Banner library's page transformers: this banner changes pages without animation.
package com.youth.banner;

public class Transformer {
    public static final int DepthPage = 1;
}
