package com.seldano.cardmade.shmmView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The splash title text that Shimmer animates.
 */
public class ShimmerTextView extends com.romainpiel.shimmer.ShimmerTextView {

    /**
     * This two-argument constructor lets the view be inflated from layout XML.
     */
    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
