/*
 * Enum of five constants whose declaration order sets their ordinals.
 */
package com.calvaria.model.state;

public enum SyncState {
   sd,
   ed,
   l,
   i,
   done;
}
