/*
 * Aliases two R layout ids used by the binding mapper and the adapter.
 */
package com.calvaria.feat_ability_test;

public final class LayoutIds {
  public static final int layoutActivityAbilityTest = R.layout.activity_ability_test;

  public static final int layoutAnswerItem = R.layout.answer_item_layout;
}
