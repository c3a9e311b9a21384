package com.seldano.cardmade.shmmView;

/**
 * The shimmer animation of the splash title.
 */
public class Shimmer extends com.romainpiel.shimmer.Shimmer {
}
