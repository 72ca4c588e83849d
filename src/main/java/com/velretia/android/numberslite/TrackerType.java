package com.velretia.android.numberslite;

/**
 * Enum used to represent the different types of trackers available
 */
public enum TrackerType {
  /**
   * Only the names are defined. ordinal() follows this order, so reordering the constants changes
   * any stored ordinal.
   */
  APP_TRACKER,
  GLOBAL_TRACKER,
  ECOMMERCE_TRACKER,
}
