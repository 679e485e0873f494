package com.yl.lovestudy.kitchen.contract;

/**
 * The estimate's edit screen: its header and its items, as the detail shows them.
 */
public interface EstimateEditView extends EstimateDetailView {
}
