package com.yl.lovestudy.evaluation.contract;

/**
 * The screen where dimensions are ticked.
 */
public interface SelectDimensionView extends CatalogView {
}
