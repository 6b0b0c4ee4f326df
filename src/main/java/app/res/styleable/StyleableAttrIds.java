/*
 * Holds fixed tables of integer attribute ids grouped into arrays, plus int constants that give
 * positions inside some of those arrays. A reader selects a single id by pairing an array with a
 * constant that carries the same group number. For example,
 * styleableGroup26[styleableGroup26Index7] yields 2130968750. The index constants are compile-time
 * constants, so their values are copied into each class that reads them. The arrays are built
 * once, when this class is initialized, and are then shared by every reader. Nothing in the class
 * checks that a position still exists or still points at the intended id, so the arrays and the
 * constants must be kept in step by hand.
 */
package app.res.styleable;

/**
 * Attribute id arrays and the positions of single attributes inside them.
 * Each index constant is named after the array it indexes.
 */
public final class StyleableAttrIds {

  /**
   * In every constant below, the value equals the number after "Index" in its name. Because each
   * one is a static final int with a constant initializer, Java inlines it into the classes that
   * use it, and reading it does not initialize this class. Changing a value therefore has no
   * effect on callers until they are recompiled. styleableGroup11 has 8 entries, so Index0 to
   * Index7 name every slot. Index3 selects 2130968941, and Index7 selects the last entry,
   * 2130969556.
   */
  public static final int styleableGroup11Index0 = 0;
  public static final int styleableGroup11Index1 = 1;
  public static final int styleableGroup11Index2 = 2;
  public static final int styleableGroup11Index3 = 3;
  public static final int styleableGroup11Index4 = 4;
  public static final int styleableGroup11Index5 = 5;
  public static final int styleableGroup11Index6 = 6;
  public static final int styleableGroup11Index7 = 7;
  /**
   * styleableGroup13 holds two ids, and both positions are named. Index1 selects 2130969232, the
   * last entry.
   */
  public static final int styleableGroup13Index0 = 0;
  public static final int styleableGroup13Index1 = 1;
  /**
   * styleableGroup19 has 7 entries, and Index0 to Index6 cover all of them. Index6 selects
   * 2130969753. Any larger position would throw ArrayIndexOutOfBoundsException.
   */
  public static final int styleableGroup19Index0 = 0;
  public static final int styleableGroup19Index1 = 1;
  public static final int styleableGroup19Index2 = 2;
  public static final int styleableGroup19Index3 = 3;
  public static final int styleableGroup19Index4 = 4;
  public static final int styleableGroup19Index5 = 5;
  public static final int styleableGroup19Index6 = 6;
  /**
   * styleableGroup22 has a single entry, so position 0 is its only valid index and selects
   * 2130969119.
   */
  public static final int styleableGroup22Index0 = 0;
  /**
   * styleableGroup23 has 18 entries, but its constants stop at Index16, which selects 2130969506.
   * The final slot, position 17, holds 2130969509 and has no constant in this class. Inserting an
   * id before position 16 would silently shift what Index16 returns.
   */
  public static final int styleableGroup23Index0 = 0;
  public static final int styleableGroup23Index1 = 1;
  public static final int styleableGroup23Index2 = 2;
  public static final int styleableGroup23Index3 = 3;
  public static final int styleableGroup23Index4 = 4;
  public static final int styleableGroup23Index5 = 5;
  public static final int styleableGroup23Index6 = 6;
  public static final int styleableGroup23Index7 = 7;
  public static final int styleableGroup23Index8 = 8;
  public static final int styleableGroup23Index9 = 9;
  public static final int styleableGroup23Index10 = 10;
  public static final int styleableGroup23Index11 = 11;
  public static final int styleableGroup23Index12 = 12;
  public static final int styleableGroup23Index13 = 13;
  public static final int styleableGroup23Index14 = 14;
  public static final int styleableGroup23Index15 = 15;
  public static final int styleableGroup23Index16 = 16;
  /**
   * styleableGroup26 has 42 entries: nine on its first row, four rows of eight, and one more. That
   * makes positions 0 to 41. Index0 selects 16842804, and Index7 is the first slot holding a value
   * of 2130968750 or above.
   */
  public static final int styleableGroup26Index0 = 0;
  public static final int styleableGroup26Index1 = 1;
  public static final int styleableGroup26Index2 = 2;
  public static final int styleableGroup26Index3 = 3;
  public static final int styleableGroup26Index4 = 4;
  public static final int styleableGroup26Index5 = 5;
  public static final int styleableGroup26Index6 = 6;
  public static final int styleableGroup26Index7 = 7;
  public static final int styleableGroup26Index8 = 8;
  public static final int styleableGroup26Index9 = 9;
  public static final int styleableGroup26Index10 = 10;
  public static final int styleableGroup26Index11 = 11;
  public static final int styleableGroup26Index12 = 12;
  public static final int styleableGroup26Index13 = 13;
  public static final int styleableGroup26Index14 = 14;
  public static final int styleableGroup26Index15 = 15;
  public static final int styleableGroup26Index16 = 16;
  public static final int styleableGroup26Index17 = 17;
  public static final int styleableGroup26Index18 = 18;
  public static final int styleableGroup26Index19 = 19;
  public static final int styleableGroup26Index20 = 20;
  public static final int styleableGroup26Index21 = 21;
  public static final int styleableGroup26Index22 = 22;
  public static final int styleableGroup26Index23 = 23;
  public static final int styleableGroup26Index24 = 24;
  public static final int styleableGroup26Index25 = 25;
  public static final int styleableGroup26Index26 = 26;
  public static final int styleableGroup26Index27 = 27;
  public static final int styleableGroup26Index28 = 28;
  public static final int styleableGroup26Index29 = 29;
  public static final int styleableGroup26Index30 = 30;
  public static final int styleableGroup26Index31 = 31;
  public static final int styleableGroup26Index32 = 32;
  public static final int styleableGroup26Index33 = 33;
  public static final int styleableGroup26Index34 = 34;
  public static final int styleableGroup26Index35 = 35;
  public static final int styleableGroup26Index36 = 36;
  public static final int styleableGroup26Index37 = 37;
  /**
   * The sequence jumps from Index37 to Index39. Position 37 holds 2130969506, and position 38
   * holds 2130969509 with no constant naming it. Index39 selects 2130969518, and Index41 selects
   * 2130969648, the last entry of styleableGroup26.
   */
  public static final int styleableGroup26Index39 = 39;
  public static final int styleableGroup26Index40 = 40;
  public static final int styleableGroup26Index41 = 41;
  /**
   * styleableGroup27 has 7 entries, and Index0 to Index6 name each one. Index6 selects 2130969525.
   */
  public static final int styleableGroup27Index0 = 0;
  public static final int styleableGroup27Index1 = 1;
  public static final int styleableGroup27Index2 = 2;
  public static final int styleableGroup27Index3 = 3;
  public static final int styleableGroup27Index4 = 4;
  public static final int styleableGroup27Index5 = 5;
  public static final int styleableGroup27Index6 = 6;
  /**
   * styleableGroup29 has two entries, both named. Index1 selects 2130968790.
   */
  public static final int styleableGroup29Index0 = 0;
  public static final int styleableGroup29Index1 = 1;
  /**
   * styleableGroup30 has three entries. Index1 selects 2130969301, the same value that
   * styleableGroup97 holds at its only position.
   */
  public static final int styleableGroup30Index0 = 0;
  public static final int styleableGroup30Index1 = 1;
  public static final int styleableGroup30Index2 = 2;
  /**
   * styleableGroup31 has 20 entries, and Index0 to Index19 cover all of them. Index19 selects
   * 2130969686. Index11, for example, selects 2130969056.
   */
  public static final int styleableGroup31Index0 = 0;
  public static final int styleableGroup31Index1 = 1;
  public static final int styleableGroup31Index2 = 2;
  public static final int styleableGroup31Index3 = 3;
  public static final int styleableGroup31Index4 = 4;
  public static final int styleableGroup31Index5 = 5;
  public static final int styleableGroup31Index6 = 6;
  public static final int styleableGroup31Index7 = 7;
  public static final int styleableGroup31Index8 = 8;
  public static final int styleableGroup31Index9 = 9;
  public static final int styleableGroup31Index10 = 10;
  public static final int styleableGroup31Index11 = 11;
  public static final int styleableGroup31Index12 = 12;
  public static final int styleableGroup31Index13 = 13;
  public static final int styleableGroup31Index14 = 14;
  public static final int styleableGroup31Index15 = 15;
  public static final int styleableGroup31Index16 = 16;
  public static final int styleableGroup31Index17 = 17;
  public static final int styleableGroup31Index18 = 18;
  public static final int styleableGroup31Index19 = 19;
  /**
   * styleableGroup32 has two entries, both named. Index0 selects 2130969161.
   */
  public static final int styleableGroup32Index0 = 0;
  public static final int styleableGroup32Index1 = 1;
  /**
   * styleableGroup43 has 6 entries, but no constant names position 1, which holds 2130968941.
   * Index2 selects 2130968971, and Index5 selects the last entry, 2130969522.
   */
  public static final int styleableGroup43Index0 = 0;
  public static final int styleableGroup43Index2 = 2;
  public static final int styleableGroup43Index3 = 3;
  public static final int styleableGroup43Index4 = 4;
  public static final int styleableGroup43Index5 = 5;
  /**
   * styleableGroup44 has two entries. Its first value, 2130968675, is also the only entry of
   * styleableGroup46. The two arrays stay separate objects, each with its own constants.
   */
  public static final int styleableGroup44Index0 = 0;
  public static final int styleableGroup44Index1 = 1;
  /**
   * styleableGroup45 has 17 entries. Its constants cover positions 0 to 12, then 15 and 16. Index4
   * selects 2130968941, the same id that sits at position 3 in styleableGroup11 and at position 1
   * in styleableGroup43. A position constant is therefore only meaningful for its own array.
   */
  public static final int styleableGroup45Index0 = 0;
  public static final int styleableGroup45Index1 = 1;
  public static final int styleableGroup45Index2 = 2;
  public static final int styleableGroup45Index3 = 3;
  public static final int styleableGroup45Index4 = 4;
  public static final int styleableGroup45Index5 = 5;
  public static final int styleableGroup45Index6 = 6;
  public static final int styleableGroup45Index7 = 7;
  public static final int styleableGroup45Index8 = 8;
  public static final int styleableGroup45Index9 = 9;
  public static final int styleableGroup45Index10 = 10;
  public static final int styleableGroup45Index11 = 11;
  public static final int styleableGroup45Index12 = 12;
  /**
   * The sequence jumps from Index12 to Index15. Positions 13 and 14 hold 2130969506 and
   * 2130969509, and no constant names them. Index15 selects 2130969518, and Index16 selects the
   * last entry, 2130969749.
   */
  public static final int styleableGroup45Index15 = 15;
  public static final int styleableGroup45Index16 = 16;
  /**
   * styleableGroup46 is a one-element array, so Index0 is its only valid position.
   */
  public static final int styleableGroup46Index0 = 0;
  /**
   * styleableGroup47 has two entries, both named. Index1 selects 2130969239.
   */
  public static final int styleableGroup47Index0 = 0;
  public static final int styleableGroup47Index1 = 1;
  /**
   * styleableGroup50 has three entries. Index0 and Index1 select 16843017 and 16843264, and Index2
   * selects 2130969057.
   */
  public static final int styleableGroup50Index0 = 0;
  public static final int styleableGroup50Index1 = 1;
  public static final int styleableGroup50Index2 = 2;
  /**
   * styleableGroup67 holds only 16843296, so Index0 is its single valid position.
   */
  public static final int styleableGroup67Index0 = 0;
  /**
   * styleableGroup68 has 21 entries: nine on its first row, eight on its second and four on its
   * last. Its constants cover positions 0 to 16, then 19 and 20.
   */
  public static final int styleableGroup68Index0 = 0;
  public static final int styleableGroup68Index1 = 1;
  public static final int styleableGroup68Index2 = 2;
  public static final int styleableGroup68Index3 = 3;
  public static final int styleableGroup68Index4 = 4;
  public static final int styleableGroup68Index5 = 5;
  public static final int styleableGroup68Index6 = 6;
  public static final int styleableGroup68Index7 = 7;
  public static final int styleableGroup68Index8 = 8;
  public static final int styleableGroup68Index9 = 9;
  public static final int styleableGroup68Index10 = 10;
  public static final int styleableGroup68Index11 = 11;
  public static final int styleableGroup68Index12 = 12;
  public static final int styleableGroup68Index13 = 13;
  public static final int styleableGroup68Index14 = 14;
  public static final int styleableGroup68Index15 = 15;
  public static final int styleableGroup68Index16 = 16;
  /**
   * Positions 17 and 18 of styleableGroup68 hold 2130969506 and 2130969509, and no constant names
   * them. Index19 selects 2130969558, and Index20 selects 2130969559, the last entry.
   */
  public static final int styleableGroup68Index19 = 19;
  public static final int styleableGroup68Index20 = 20;
  /**
   * styleableGroup69 has three entries, all named. Index2 selects 2130969525.
   */
  public static final int styleableGroup69Index0 = 0;
  public static final int styleableGroup69Index1 = 1;
  public static final int styleableGroup69Index2 = 2;
  /**
   * styleableGroup70 has 10 entries, but its constants start at Index1. Position 0, which holds
   * 16843277, has no constant here. Index1 selects 2130968900.
   */
  public static final int styleableGroup70Index1 = 1;
  public static final int styleableGroup70Index2 = 2;
  public static final int styleableGroup70Index3 = 3;
  public static final int styleableGroup70Index4 = 4;
  /**
   * The sequence jumps from Index4 to Index6. Position 5, which holds 2130969371, has no constant.
   * Index6 selects 2130969446, and Index9 selects the last entry, 2130969782.
   */
  public static final int styleableGroup70Index6 = 6;
  public static final int styleableGroup70Index7 = 7;
  public static final int styleableGroup70Index8 = 8;
  public static final int styleableGroup70Index9 = 9;
  /**
   * styleableGroup71 has 10 entries, and Index0 to Index9 name every one. Index4 selects
   * 2130969117, the first entry at or above 2130968576 in that array.
   */
  public static final int styleableGroup71Index0 = 0;
  public static final int styleableGroup71Index1 = 1;
  public static final int styleableGroup71Index2 = 2;
  public static final int styleableGroup71Index3 = 3;
  public static final int styleableGroup71Index4 = 4;
  public static final int styleableGroup71Index5 = 5;
  public static final int styleableGroup71Index6 = 6;
  public static final int styleableGroup71Index7 = 7;
  public static final int styleableGroup71Index8 = 8;
  public static final int styleableGroup71Index9 = 9;
  /**
   * styleableGroup73 and styleableGroup74 hold the same two ids in the same order. Index0 selects
   * 2130968719 and Index1 selects 2130969750 in either array.
   */
  public static final int styleableGroup73Index0 = 0;
  public static final int styleableGroup73Index1 = 1;
  /**
   * Although its contents match styleableGroup73, styleableGroup74 is a separate array object. The
   * two compare equal with Arrays.equals but not with ==.
   */
  public static final int styleableGroup74Index0 = 0;
  public static final int styleableGroup74Index1 = 1;
  /**
   * styleableGroup75 has two entries. Index0 selects 2130969506 and Index1 selects 2130969509.
   */
  public static final int styleableGroup75Index0 = 0;
  public static final int styleableGroup75Index1 = 1;
  /**
   * styleableGroup76 has three entries, all named. It differs from styleableGroup77 only at
   * position 0.
   */
  public static final int styleableGroup76Index0 = 0;
  public static final int styleableGroup76Index1 = 1;
  public static final int styleableGroup76Index2 = 2;
  /**
   * styleableGroup77 has three entries. Index0 selects 16842804 here, while the same position in
   * styleableGroup76 selects 16843958.
   */
  public static final int styleableGroup77Index0 = 0;
  public static final int styleableGroup77Index1 = 1;
  public static final int styleableGroup77Index2 = 2;
  /**
   * styleableGroup79 has three entries, all named. Index2 selects 2130969674.
   */
  public static final int styleableGroup79Index0 = 0;
  public static final int styleableGroup79Index1 = 1;
  public static final int styleableGroup79Index2 = 2;
  /**
   * styleableGroup89 has 11 entries, and Index0 to Index10 cover them all. Index10 selects
   * 2130969320.
   */
  public static final int styleableGroup89Index0 = 0;
  public static final int styleableGroup89Index1 = 1;
  public static final int styleableGroup89Index2 = 2;
  public static final int styleableGroup89Index3 = 3;
  public static final int styleableGroup89Index4 = 4;
  public static final int styleableGroup89Index5 = 5;
  public static final int styleableGroup89Index6 = 6;
  public static final int styleableGroup89Index7 = 7;
  public static final int styleableGroup89Index8 = 8;
  public static final int styleableGroup89Index9 = 9;
  public static final int styleableGroup89Index10 = 10;
  /**
   * styleableGroup91 has 23 entries, but its constants stop at Index20, which selects 2130969320.
   * Positions 21 and 22 hold 2130969506 and 2130969509, and no constant names them.
   */
  public static final int styleableGroup91Index0 = 0;
  public static final int styleableGroup91Index1 = 1;
  public static final int styleableGroup91Index2 = 2;
  public static final int styleableGroup91Index3 = 3;
  public static final int styleableGroup91Index4 = 4;
  public static final int styleableGroup91Index5 = 5;
  public static final int styleableGroup91Index6 = 6;
  public static final int styleableGroup91Index7 = 7;
  public static final int styleableGroup91Index8 = 8;
  public static final int styleableGroup91Index9 = 9;
  public static final int styleableGroup91Index10 = 10;
  public static final int styleableGroup91Index11 = 11;
  public static final int styleableGroup91Index12 = 12;
  public static final int styleableGroup91Index13 = 13;
  public static final int styleableGroup91Index14 = 14;
  public static final int styleableGroup91Index15 = 15;
  public static final int styleableGroup91Index16 = 16;
  public static final int styleableGroup91Index17 = 17;
  public static final int styleableGroup91Index18 = 18;
  public static final int styleableGroup91Index19 = 19;
  public static final int styleableGroup91Index20 = 20;
  /**
   * The three constants that follow each name position 0 of a single-element array. Any other
   * index into those arrays would throw.
   */
  public static final int styleableGroup97Index0 = 0;
  public static final int styleableGroup101Index0 = 0;
  public static final int styleableGroup102Index0 = 0;
  /**
   * styleableGroup104 has 10 entries, and Index0 to Index9 name each one. Index5 selects
   * 2130968875.
   */
  public static final int styleableGroup104Index0 = 0;
  public static final int styleableGroup104Index1 = 1;
  public static final int styleableGroup104Index2 = 2;
  public static final int styleableGroup104Index3 = 3;
  public static final int styleableGroup104Index4 = 4;
  public static final int styleableGroup104Index5 = 5;
  public static final int styleableGroup104Index6 = 6;
  public static final int styleableGroup104Index7 = 7;
  public static final int styleableGroup104Index8 = 8;
  public static final int styleableGroup104Index9 = 9;
  /**
   * styleableGroup108 has 8 entries, all named. Index7 selects 2130969307.
   */
  public static final int styleableGroup108Index0 = 0;
  public static final int styleableGroup108Index1 = 1;
  public static final int styleableGroup108Index2 = 2;
  public static final int styleableGroup108Index3 = 3;
  public static final int styleableGroup108Index4 = 4;
  public static final int styleableGroup108Index5 = 5;
  public static final int styleableGroup108Index6 = 6;
  public static final int styleableGroup108Index7 = 7;
  /**
   * styleableGroup117 has 26 entries, and Index0 to Index25 cover all of them. Index23 selects
   * 2130969600, and Index25 selects the last entry, 2130969602.
   */
  public static final int styleableGroup117Index0 = 0;
  public static final int styleableGroup117Index1 = 1;
  public static final int styleableGroup117Index2 = 2;
  public static final int styleableGroup117Index3 = 3;
  public static final int styleableGroup117Index4 = 4;
  public static final int styleableGroup117Index5 = 5;
  public static final int styleableGroup117Index6 = 6;
  public static final int styleableGroup117Index7 = 7;
  public static final int styleableGroup117Index8 = 8;
  public static final int styleableGroup117Index9 = 9;
  public static final int styleableGroup117Index10 = 10;
  public static final int styleableGroup117Index11 = 11;
  public static final int styleableGroup117Index12 = 12;
  public static final int styleableGroup117Index13 = 13;
  public static final int styleableGroup117Index14 = 14;
  public static final int styleableGroup117Index15 = 15;
  public static final int styleableGroup117Index16 = 16;
  public static final int styleableGroup117Index17 = 17;
  public static final int styleableGroup117Index18 = 18;
  public static final int styleableGroup117Index19 = 19;
  public static final int styleableGroup117Index20 = 20;
  public static final int styleableGroup117Index21 = 21;
  public static final int styleableGroup117Index22 = 22;
  public static final int styleableGroup117Index23 = 23;
  public static final int styleableGroup117Index24 = 24;
  public static final int styleableGroup117Index25 = 25;
  /**
   * styleableGroup118 has 16 entries. Its constants cover positions 0 to 10, then 12 and 14.
   */
  public static final int styleableGroup118Index0 = 0;
  public static final int styleableGroup118Index1 = 1;
  public static final int styleableGroup118Index2 = 2;
  public static final int styleableGroup118Index3 = 3;
  public static final int styleableGroup118Index4 = 4;
  public static final int styleableGroup118Index5 = 5;
  public static final int styleableGroup118Index6 = 6;
  public static final int styleableGroup118Index7 = 7;
  public static final int styleableGroup118Index8 = 8;
  public static final int styleableGroup118Index9 = 9;
  public static final int styleableGroup118Index10 = 10;
  /**
   * Position 11 of styleableGroup118 holds 16844165 and has no constant. Index12 selects
   * 2130969045, position 13 (2130969054) is unnamed, Index14 selects 2130969608, and the last
   * slot, position 15 (2130969642), is unnamed.
   */
  public static final int styleableGroup118Index12 = 12;
  public static final int styleableGroup118Index14 = 14;
  /**
   * styleableGroup119 has one entry, 2130969640, so Index0 is its only valid position.
   */
  public static final int styleableGroup119Index0 = 0;
  /**
   * styleableGroup120 has 65 entries: nine on its first row and seven rows of eight. Its constants
   * cover positions 0 to 54, then 57 to 64.
   */
  public static final int styleableGroup120Index0 = 0;
  public static final int styleableGroup120Index1 = 1;
  public static final int styleableGroup120Index2 = 2;
  public static final int styleableGroup120Index3 = 3;
  public static final int styleableGroup120Index4 = 4;
  public static final int styleableGroup120Index5 = 5;
  public static final int styleableGroup120Index6 = 6;
  public static final int styleableGroup120Index7 = 7;
  public static final int styleableGroup120Index8 = 8;
  public static final int styleableGroup120Index9 = 9;
  public static final int styleableGroup120Index10 = 10;
  public static final int styleableGroup120Index11 = 11;
  public static final int styleableGroup120Index12 = 12;
  public static final int styleableGroup120Index13 = 13;
  public static final int styleableGroup120Index14 = 14;
  public static final int styleableGroup120Index15 = 15;
  public static final int styleableGroup120Index16 = 16;
  public static final int styleableGroup120Index17 = 17;
  public static final int styleableGroup120Index18 = 18;
  public static final int styleableGroup120Index19 = 19;
  public static final int styleableGroup120Index20 = 20;
  public static final int styleableGroup120Index21 = 21;
  public static final int styleableGroup120Index22 = 22;
  public static final int styleableGroup120Index23 = 23;
  public static final int styleableGroup120Index24 = 24;
  public static final int styleableGroup120Index25 = 25;
  public static final int styleableGroup120Index26 = 26;
  public static final int styleableGroup120Index27 = 27;
  public static final int styleableGroup120Index28 = 28;
  public static final int styleableGroup120Index29 = 29;
  public static final int styleableGroup120Index30 = 30;
  public static final int styleableGroup120Index31 = 31;
  public static final int styleableGroup120Index32 = 32;
  public static final int styleableGroup120Index33 = 33;
  public static final int styleableGroup120Index34 = 34;
  public static final int styleableGroup120Index35 = 35;
  public static final int styleableGroup120Index36 = 36;
  public static final int styleableGroup120Index37 = 37;
  public static final int styleableGroup120Index38 = 38;
  public static final int styleableGroup120Index39 = 39;
  public static final int styleableGroup120Index40 = 40;
  public static final int styleableGroup120Index41 = 41;
  public static final int styleableGroup120Index42 = 42;
  public static final int styleableGroup120Index43 = 43;
  public static final int styleableGroup120Index44 = 44;
  public static final int styleableGroup120Index45 = 45;
  public static final int styleableGroup120Index46 = 46;
  public static final int styleableGroup120Index47 = 47;
  public static final int styleableGroup120Index48 = 48;
  public static final int styleableGroup120Index49 = 49;
  public static final int styleableGroup120Index50 = 50;
  public static final int styleableGroup120Index51 = 51;
  public static final int styleableGroup120Index52 = 52;
  public static final int styleableGroup120Index53 = 53;
  public static final int styleableGroup120Index54 = 54;
  /**
   * Positions 55 and 56 of styleableGroup120 hold 2130969506 and 2130969509, and no constant names
   * them. Index57 selects 2130969544, and Index64 selects the last entry, 2130969569.
   */
  public static final int styleableGroup120Index57 = 57;
  public static final int styleableGroup120Index58 = 58;
  public static final int styleableGroup120Index59 = 59;
  public static final int styleableGroup120Index60 = 60;
  public static final int styleableGroup120Index61 = 61;
  public static final int styleableGroup120Index62 = 62;
  public static final int styleableGroup120Index63 = 63;
  public static final int styleableGroup120Index64 = 64;
  /**
   * styleableGroup121 has three entries, all named. Index1 and Index2 select 2130968951 and
   * 2130968952.
   */
  public static final int styleableGroup121Index0 = 0;
  public static final int styleableGroup121Index1 = 1;
  public static final int styleableGroup121Index2 = 2;

  /**
   * Each array below is built in the class's static initialization, the first time any array field
   * is read. The final modifier fixes only the reference, so an element written through one reader
   * is seen by every other reader. styleableGroup1 holds 29 ids in ascending order, and no
   * constant here indexes it.
   */
  public static final int[] styleableGroup1 = new int[]{2130968656, 2130968664, 2130968665, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856,
          2130968857, 2130968896, 2130968913, 2130968914, 2130968941, 2130969065, 2130969072, 2130969078,
          2130969079, 2130969082, 2130969105, 2130969125, 2130969257, 2130969367, 2130969425, 2130969436,
          2130969437, 2130969562, 2130969566, 2130969673, 2130969685};
  /**
   * styleableGroup2 and styleableGroup3 each hold a single id, and no constant in this class names
   * a position in either.
   */
  public static final int[] styleableGroup2 = new int[]{16842931};
  public static final int[] styleableGroup3 = new int[]{16843071};
  /**
   * styleableGroup4 is empty, so its length is 0 and any index read throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] styleableGroup4 = new int[]{};
  /**
   * styleableGroup5 has six entries. Five of them also appear in styleableGroup1, but at different
   * positions. For example, 2130969065 is position 3 here and position 13 there.
   */
  public static final int[] styleableGroup5 = new int[]{2130968656, 2130968664, 2130968798, 2130969065, 2130969566, 2130969685};
  public static final int[] styleableGroup6 = new int[]{2130968961, 2130969112};
  public static final int[] styleableGroup7 = new int[]{16842994, 2130968714, 2130968715, 2130969245, 2130969246, 2130969363, 2130969521, 2130969523};
  public static final int[] styleableGroup8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  public static final int[] styleableGroup9 = new int[]{16842960, 16843161};
  public static final int[] styleableGroup10 = new int[]{16843161, 16843849, 16843850, 16843851};
  /**
   * In styleableGroup11, styleableGroup11Index3 is 3 and selects 2130968941, while
   * styleableGroup11Index2 selects 16844096. The values run in ascending order, so inserting a new
   * id by value would shift every later position and every constant that names one.
   */
  public static final int[] styleableGroup11 = new int[]{16842964, 16843919, 16844096, 2130968941, 2130968962, 2130969235, 2130969236, 2130969556};
  public static final int[] styleableGroup12 = new int[]{2130969550, 2130969551, 2130969553, 2130969554};
  /**
   * Both entries of styleableGroup13 are named by styleableGroup13Index0 and
   * styleableGroup13Index1.
   */
  public static final int[] styleableGroup13 = new int[]{2130969231, 2130969232};
  public static final int[] styleableGroup14 = new int[]{16843033, 2130969541, 2130969671, 2130969672};
  public static final int[] styleableGroup15 = new int[]{16843074, 2130969667, 2130969668, 2130969669};
  public static final int[] styleableGroup16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  public static final int[] styleableGroup17 = new int[]{16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968925, 2130968926,
          2130968927, 2130968928, 2130968930, 2130968931, 2130968932, 2130968933, 2130968989, 2130969045,
          2130969054, 2130969148, 2130969238, 2130969608, 2130969642};
  /**
   * styleableGroup18 is a long ascending table with no index constants in this class. Its first
   * two entries are below 16843000, and the rest start at 2130968581.
   */
  public static final int[] styleableGroup18 = new int[]{16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
          2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968595,
          2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
          2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
          2130968612, 2130968613, 2130968617, 2130968621, 2130968622, 2130968623, 2130968624, 2130968648,
          2130968690, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968717, 2130968718,
          2130968747, 2130968756, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811,
          2130968812, 2130968819, 2130968820, 2130968827, 2130968867, 2130968910, 2130968911, 2130968912,
          2130968918, 2130968920, 2130968935, 2130968936, 2130968938, 2130968939, 2130968940, 2130969078,
          2130969095, 2130969241, 2130969242, 2130969243, 2130969244, 2130969247, 2130969248, 2130969249,
          2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969400, 2130969401,
          2130969402, 2130969424, 2130969426, 2130969445, 2130969447, 2130969448, 2130969449, 2130969488,
          2130969489, 2130969490, 2130969491, 2130969533, 2130969534, 2130969574, 2130969619, 2130969621,
          2130969622, 2130969623, 2130969625, 2130969626, 2130969627, 2130969628, 2130969636, 2130969637,
          2130969687, 2130969688, 2130969689, 2130969690, 2130969755, 2130969770, 2130969771, 2130969772,
          2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779};
  /**
   * styleableGroup19 begins with 2130968657, reached with styleableGroup19Index0, and ends with
   * 2130969753, reached with styleableGroup19Index6.
   */
  public static final int[] styleableGroup19 = new int[]{2130968657, 2130968668, 2130968670, 2130969080, 2130969309, 2130969372, 2130969753};
  public static final int[] styleableGroup20 = new int[]{16843065, 2130969070, 2130969106, 2130969324, 2130969511, 2130969513, 2130969698, 2130969701,
          2130969703};
  public static final int[] styleableGroup21 = new int[]{2130968666, 2130968941, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130969073,
          2130969387, 2130969389, 2130969390};
  public static final int[] styleableGroup22 = new int[]{2130969119};
  /**
   * styleableGroup23 spans three rows of eight, eight and two values. Its last two values,
   * 2130969506 and 2130969509, sit at positions 16 and 17.
   */
  public static final int[] styleableGroup23 = new int[]{16843039, 16843840, 2130968666, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681,
          2130968683, 2130968684, 2130968685, 2130969060, 2130969387, 2130969389, 2130969390, 2130969393,
          2130969506, 2130969509};
  public static final int[] styleableGroup24 = new int[]{2130968627};
  public static final int[] styleableGroup25 = new int[]{16843071, 16843072, 2130968728, 2130968729, 2130968730, 2130968732, 2130968733, 2130968734,
          2130968858, 2130968859, 2130968861, 2130968862, 2130968864};
  /**
   * styleableGroup26 opens with seven values below 16843300, followed by 35 values from 2130968750
   * upward. styleableGroup26Index6 selects 16843237, the last of the low group.
   */
  public static final int[] styleableGroup26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968750, 2130968751,
          2130968754, 2130968755, 2130968757, 2130968758, 2130968759, 2130968761, 2130968762, 2130968763,
          2130968764, 2130968765, 2130968766, 2130968767, 2130968772, 2130968773, 2130968774, 2130968776,
          2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968953,
          2130969071, 2130969083, 2130969087, 2130969462, 2130969506, 2130969509, 2130969518, 2130969638,
          2130969648};
  /**
   * styleableGroup27 holds seven ascending ids. Its last two, 2130969524 and 2130969525, are
   * reached with Index5 and Index6.
   */
  public static final int[] styleableGroup27 = new int[]{2130968749, 2130968768, 2130968769, 2130968770, 2130969502, 2130969524, 2130969525};
  public static final int[] styleableGroup28 = new int[]{2130969107, 2130969109, 2130969110};
  /**
   * styleableGroup29 holds two ids that are three apart, and both have position constants.
   */
  public static final int[] styleableGroup29 = new int[]{2130968787, 2130968790};
  /**
   * styleableGroup30 holds three ids. Its middle one, 2130969301, is the same value that
   * styleableGroup97 holds alone.
   */
  public static final int[] styleableGroup30 = new int[]{2130968788, 2130969301, 2130969503};
  /**
   * styleableGroup31 has 20 entries across rows of eight, eight and four, which matches the
   * highest constant, styleableGroup31Index19.
   */
  public static final int[] styleableGroup31 = new int[]{2130968802, 2130968803, 2130968865, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968,
          2130968969, 2130968970, 2130968973, 2130969056, 2130969314, 2130969483, 2130969485, 2130969557,
          2130969673, 2130969675, 2130969676, 2130969686};
  /**
   * styleableGroup32 holds two consecutive ids, 2130969161 and 2130969162.
   */
  public static final int[] styleableGroup32 = new int[]{2130969161, 2130969162};
  public static final int[] styleableGroup33 = new int[]{16843173, 16843551, 2130968628};
  public static final int[] styleableGroup34 = new int[]{16843015, 2130968712, 2130968719, 2130968720};
  public static final int[] styleableGroup35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
          16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
          16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968635,
          2130968672, 2130968673, 2130968674, 2130968746, 2130968847, 2130968848, 2130968924, 2130969025,
          2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033,
          2130969034, 2130969035, 2130969036, 2130969037, 2130969039, 2130969040, 2130969041, 2130969042,
          2130969043, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
          2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
          2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
          2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
          2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
          2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969210,
          2130969211, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
          2130969224, 2130969234, 2130969357, 2130969358, 2130969408, 2130969415, 2130969422, 2130969440,
          2130969441, 2130969442, 2130969706, 2130969708, 2130969710, 2130969761};
  public static final int[] styleableGroup36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
          16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
          16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968672, 2130968673, 2130968674,
          2130968746, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968844, 2130968847,
          2130968848, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031,
          2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969039, 2130969040,
          2130969041, 2130969042, 2130969043, 2130969154, 2130969163, 2130969164, 2130969165, 2130969166,
          2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
          2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
          2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
          2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
          2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
          2130969207, 2130969208, 2130969210, 2130969211, 2130969215, 2130969216, 2130969217, 2130969218,
          2130969219, 2130969220, 2130969221, 2130969224, 2130969229, 2130969234};
  public static final int[] styleableGroup37 = new int[]{2130968850, 2130969421};
  public static final int[] styleableGroup38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
          16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
          16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
          2130968576, 2130968634, 2130968635, 2130968672, 2130968673, 2130968674, 2130968746, 2130968847,
          2130968848, 2130968909, 2130968924, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
          2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037,
          2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969163, 2130969164, 2130969165,
          2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
          2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969182,
          2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
          2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
          2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969205, 2130969206, 2130969207,
          2130969208, 2130969210, 2130969211, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
          2130969220, 2130969221, 2130969224, 2130969234, 2130969357, 2130969358, 2130969408, 2130969415,
          2130969422, 2130969442, 2130969708, 2130969710};
  public static final int[] styleableGroup39 = new int[]{2130969144, 2130969555};
  public static final int[] styleableGroup40 = new int[]{16842931, 2130969158, 2130969159, 2130969160, 2130969209, 2130969222, 2130969223};
  public static final int[] styleableGroup41 = new int[]{2130968646, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968897,
          2130968898, 2130968899, 2130969322};
  public static final int[] styleableGroup42 = new int[]{2130968644, 2130968645, 2130968671, 2130968805, 2130968929, 2130969059, 2130969532, 2130969655};
  /**
   * styleableGroup43 has six entries. Position 1, which holds 2130968941, is the one slot with no
   * constant.
   */
  public static final int[] styleableGroup43 = new int[]{2130968801, 2130968941, 2130968971, 2130969071, 2130969518, 2130969522};
  /**
   * styleableGroup44 begins with the same id that forms all of styleableGroup46.
   */
  public static final int[] styleableGroup44 = new int[]{2130968675, 2130968676};
  /**
   * styleableGroup45 begins with 16842766 and ends with 2130969749, at positions 0 and 16. Both
   * ends have position constants.
   */
  public static final int[] styleableGroup45 = new int[]{16842766, 2130968666, 2130968667, 2130968689, 2130968941, 2130968953, 2130968979, 2130968980,
          2130969071, 2130969081, 2130969312, 2130969432, 2130969462, 2130969506, 2130969509, 2130969518,
          2130969749};
  public static final int[] styleableGroup46 = new int[]{2130968675};
  /**
   * styleableGroup47 holds two ids, both of which have position constants.
   */
  public static final int[] styleableGroup47 = new int[]{2130969134, 2130969239};
  public static final int[] styleableGroup48 = new int[]{2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052};
  public static final int[] styleableGroup49 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969044, 2130969053, 2130969054, 2130969055,
          2130969715};
  /**
   * styleableGroup50 holds two low values and then 2130969057, which sit at positions 0, 1 and 2
   * respectively.
   */
  public static final int[] styleableGroup50 = new int[]{16843017, 16843264, 2130969057};
  public static final int[] styleableGroup51 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
          16844049, 16844050, 16844051};
  public static final int[] styleableGroup52 = new int[]{16843173, 16844052};
  public static final int[] styleableGroup53 = new int[]{2130968630, 2130968686, 2130968706, 2130968866, 2130968887, 2130969096, 2130969097, 2130969098,
          2130969099, 2130969384, 2130969464, 2130969470, 2130969480, 2130969763};
  public static final int[] styleableGroup54 = new int[]{2130969387, 2130969389, 2130969390, 2130969393};
  public static final int[] styleableGroup55 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
          16843560, 16843770, 16843840, 2130968889, 2130969058, 2130969357, 2130969359, 2130969706, 2130969708,
          2130969710};
  public static final int[] styleableGroup56 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
          16843840, 2130968889, 2130969058, 2130969357, 2130969359, 2130969708, 2130969710, 2130969765,
          2130969766, 2130969767, 2130969768, 2130969769};
  public static final int[] styleableGroup57 = new int[]{2130968889, 2130968924, 2130969058, 2130969142, 2130969359, 2130969408, 2130969410, 2130969411,
          2130969412, 2130969413, 2130969526, 2130969708};
  public static final int[] styleableGroup58 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
          16843840, 2130968889, 2130969058, 2130969357, 2130969359, 2130969708, 2130969710, 2130969764,
          2130969765, 2130969766, 2130969767, 2130969768};
  public static final int[] styleableGroup59 = new int[]{2130969058, 2130969359, 2130969360, 2130969361, 2130969376, 2130969378, 2130969379, 2130969712,
          2130969713, 2130969714, 2130969757, 2130969758, 2130969759};
  public static final int[] styleableGroup60 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
          2130968672, 2130968673, 2130968674, 2130968746, 2130968847, 2130968848, 2130969163, 2130969164,
          2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
          2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
          2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
          2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
          2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
          2130969206, 2130969207, 2130969208, 2130969210, 2130969211, 2130969215, 2130969216, 2130969217,
          2130969218, 2130969219, 2130969220, 2130969221, 2130969224, 2130969234, 2130969311, 2130969316,
          2130969323, 2130969327};
  public static final int[] styleableGroup61 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968914, 2130968919, 2130969317, 2130969517};
  public static final int[] styleableGroup62 = new int[]{16842931, 16842996, 16842997, 16843137};
  public static final int[] styleableGroup63 = new int[]{2130969104, 2130969108};
  public static final int[] styleableGroup64 = new int[]{16843436, 16843437};
  public static final int[] styleableGroup65 = new int[]{2130968659, 2130968660, 2130968661, 2130968662};
  public static final int[] styleableGroup66 = new int[]{2130969278, 2130969279, 2130969280, 2130969281, 2130969282};
  /**
   * styleableGroup67 holds a single value, read with styleableGroup67Index0.
   */
  public static final int[] styleableGroup67 = new int[]{16843296};
  /**
   * styleableGroup68 has 21 entries. Six values below 16843300 come first, reachable with Index0
   * to Index5.
   */
  public static final int[] styleableGroup68 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968874,
          2130968941, 2130969082, 2130969084, 2130969085, 2130969086, 2130969088, 2130969089, 2130969462,
          2130969506, 2130969509, 2130969558, 2130969559};
  public static final int[] styleableGroup69 = new int[]{2130968748, 2130969502, 2130969525};
  /**
   * styleableGroup70 has 10 entries. Positions 0 and 5 have no constants.
   */
  public static final int[] styleableGroup70 = new int[]{16843277, 2130968900, 2130968901, 2130968902, 2130968903, 2130969371, 2130969446, 2130969780,
          2130969781, 2130969782};
  /**
   * styleableGroup71 opens with the same four ids as positions 1 to 4 of styleableGroup68. Those
   * ids take positions 0 to 3 here, so the two arrays need their own constants.
   */
  public static final int[] styleableGroup71 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969117, 2130969127, 2130969128, 2130969135,
          2130969136, 2130969140};
  public static final int[] styleableGroup72 = new int[]{16843237, 2130968731, 2130968750, 2130968752, 2130968753, 2130968754, 2130969462, 2130969506,
          2130969509, 2130969552, 2130969558, 2130969559};
  /**
   * styleableGroup73 and styleableGroup74 hold equal contents, and each array is allocated
   * separately.
   */
  public static final int[] styleableGroup73 = new int[]{2130968719, 2130969750};
  public static final int[] styleableGroup74 = new int[]{2130968719, 2130969750};
  /**
   * styleableGroup75 holds the pair 2130969506 and 2130969509. That same pair appears, adjacent
   * and in the same order, in many of the larger arrays.
   */
  public static final int[] styleableGroup75 = new int[]{2130969506, 2130969509};
  /**
   * styleableGroup76 and styleableGroup77 share their last two values, 16844159 and 2130969238, at
   * positions 1 and 2.
   */
  public static final int[] styleableGroup76 = new int[]{16843958, 16844159, 2130969238};
  public static final int[] styleableGroup77 = new int[]{16842804, 16844159, 2130969238};
  public static final int[] styleableGroup78 = new int[]{2130968789, 2130969143};
  public static final int[] styleableGroup79 = new int[]{2130969366, 2130969563, 2130969674};
  public static final int[] styleableGroup80 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  public static final int[] styleableGroup81 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
          16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968629, 2130968851,
          2130969088, 2130969089, 2130969375, 2130969512, 2130969692};
  public static final int[] styleableGroup82 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969430, 2130969560};
  public static final int[] styleableGroup83 = new int[]{2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333};
  public static final int[] styleableGroup84 = new int[]{2130968634, 2130968635, 2130968924, 2130969356, 2130969358, 2130969408, 2130969440, 2130969441,
          2130969442, 2130969708};
  public static final int[] styleableGroup85 = new int[]{2130969377, 2130969380};
  public static final int[] styleableGroup86 = new int[]{2130968642, 2130968888, 2130969154, 2130969334, 2130969357, 2130969519};
  public static final int[] styleableGroup87 = new int[]{2130968904, 2130969155};
  public static final int[] styleableGroup88 = new int[]{2130969604, 2130969605, 2130969606};
  /**
   * styleableGroup89 has 11 entries, and every position from 0 to 10 has a constant.
   */
  public static final int[] styleableGroup89 = new int[]{2130968666, 2130968941, 2130969116, 2130969121, 2130969122, 2130969126, 2130969138, 2130969139,
          2130969140, 2130969147, 2130969320};
  public static final int[] styleableGroup90 = new int[]{2130969064, 2130969321};
  /**
   * styleableGroup91 has 23 entries across rows of eight, eight and seven. Its last two values
   * have no position constants.
   */
  public static final int[] styleableGroup91 = new int[]{16842964, 16842973, 16843039, 2130968941, 2130969064, 2130969116, 2130969118, 2130969120,
          2130969121, 2130969122, 2130969124, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
          2130969132, 2130969133, 2130969137, 2130969140, 2130969320, 2130969506, 2130969509};
  public static final int[] styleableGroup92 = new int[]{2130968786, 2130969603};
  public static final int[] styleableGroup93 = new int[]{2130968647, 2130968921, 2130968922, 2130968923, 2130969237, 2130969306, 2130969315, 2130969362,
          2130969370, 2130969382, 2130969463, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540,
          2130969694, 2130969695, 2130969696};
  public static final int[] styleableGroup94 = new int[]{16843126, 16843465, 2130969383};
  public static final int[] styleableGroup95 = new int[]{2130969549};
  public static final int[] styleableGroup96 = new int[]{16842972, 16843551, 2130969197, 2130969357, 2130969761};
  /**
   * styleableGroup97 holds only 2130969301, which is read with styleableGroup97Index0.
   */
  public static final int[] styleableGroup97 = new int[]{2130969301};
  public static final int[] styleableGroup98 = new int[]{2130969325, 2130969752};
  public static final int[] styleableGroup99 = new int[]{2130969386, 2130969392};
  public static final int[] styleableGroup100 = new int[]{16842948, 16842987, 16842993, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988,
          2130969156, 2130969461, 2130969531, 2130969542};
  /**
   * styleableGroup101 and styleableGroup102 each hold a single id, and each is reached with its
   * own Index0 constant.
   */
  public static final int[] styleableGroup101 = new int[]{2130969113};
  public static final int[] styleableGroup102 = new int[]{2130968682};
  public static final int[] styleableGroup103 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968791, 2130968842, 2130968905, 2130969061,
          2130969090, 2130969153, 2130969443, 2130969444, 2130969486, 2130969487, 2130969561, 2130969570,
          2130969762};
  /**
   * styleableGroup104 has 10 ascending ids. It skips 2130968874 between positions 4 and 5.
   */
  public static final int[] styleableGroup104 = new int[]{2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968875, 2130968876, 2130968877,
          2130968878, 2130968879};
  public static final int[] styleableGroup105 = new int[]{2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130969506,
          2130969509, 2130969558, 2130969559};
  public static final int[] styleableGroup106 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969062, 2130969063, 2130969145, 2130969146,
          2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969664, 2130969665, 2130969666,
          2130969670, 2130969698, 2130969699, 2130969700, 2130969702};
  public static final int[] styleableGroup107 = new int[]{2130969528, 2130969529, 2130969530};
  /**
   * styleableGroup108 holds one low value, 16843039, followed by seven higher values, and all
   * eight positions are named.
   */
  public static final int[] styleableGroup108 = new int[]{16843039, 2130968615, 2130968638, 2130968663, 2130968666, 2130968667, 2130968941, 2130969307};
  public static final int[] styleableGroup109 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969425};
  public static final int[] styleableGroup110 = new int[]{16842960, 2130968849};
  /**
   * styleableGroup111 holds the same six ids, in the same order, as styleableGroup8. It is a
   * distinct array object.
   */
  public static final int[] styleableGroup111 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  public static final int[] styleableGroup112 = new int[]{16843161};
  public static final int[] styleableGroup113 = new int[]{2130968906};
  public static final int[] styleableGroup114 = new int[]{16843044, 16843045, 16843074, 2130969520, 2130969535, 2130969572, 2130969573, 2130969575,
          2130969661, 2130969662, 2130969663, 2130969697, 2130969704, 2130969705};
  public static final int[] styleableGroup115 = new int[]{2130969750};
  public static final int[] styleableGroup116 = new int[]{16842754, 16842994, 16843087};
  /**
   * styleableGroup117 has 26 entries. The sequence runs from 2130969576 to 2130969602 but skips
   * 2130969599, so position 23 holds 2130969600.
   */
  public static final int[] styleableGroup117 = new int[]{2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583,
          2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591,
          2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969600,
          2130969601, 2130969602};
  /**
   * styleableGroup118 has 16 entries. Its last four values, 2130969045, 2130969054, 2130969608 and
   * 2130969642, sit at positions 12 to 15.
   */
  public static final int[] styleableGroup118 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
          16843108, 16843692, 16844165, 2130969045, 2130969054, 2130969608, 2130969642};
  /**
   * styleableGroup119 holds one id, which is read with styleableGroup119Index0.
   */
  public static final int[] styleableGroup119 = new int[]{2130969640};
  /**
   * styleableGroup120 holds 65 ids. Five of them are below 16843100 and occupy positions 0 to 4.
   */
  public static final int[] styleableGroup120 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968695, 2130968696, 2130968697, 2130968698,
          2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968881,
          2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968945, 2130968946, 2130968947,
          2130968948, 2130968949, 2130968950, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958,
          2130968959, 2130968960, 2130968963, 2130969066, 2130969067, 2130969068, 2130969069, 2130969074,
          2130969075, 2130969076, 2130969077, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407,
          2130969418, 2130969419, 2130969420, 2130969427, 2130969428, 2130969429, 2130969506, 2130969509,
          2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969567, 2130969568, 2130969569};
  /**
   * styleableGroup121 holds three ids, each with its own position constant.
   */
  public static final int[] styleableGroup121 = new int[]{16842804, 2130968951, 2130968952};
  /**
   * styleableGroup122 and the arrays after it through styleableGroup130 have no position constants
   * in this class.
   */
  public static final int[] styleableGroup122 = new int[]{16842927, 16843072, 2130968713, 2130968799, 2130968800, 2130968852, 2130968853, 2130968854,
          2130968855, 2130968856, 2130968857, 2130969257, 2130969258, 2130969308, 2130969320, 2130969364,
          2130969365, 2130969425, 2130969562, 2130969564, 2130969565, 2130969673, 2130969677, 2130969678,
          2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684};
  public static final int[] styleableGroup123 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968666};
  public static final int[] styleableGroup124 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
          16843770, 16843840, 2130969706};
  public static final int[] styleableGroup125 = new int[]{16842960, 2130968654, 2130968845, 2130968846, 2130968937, 2130969155, 2130969354, 2130969408,
          2130969543, 2130969707, 2130969709};
  public static final int[] styleableGroup126 = new int[]{2130968849, 2130969455, 2130969456, 2130969457, 2130969458};
  public static final int[] styleableGroup127 = new int[]{16842752, 16842970, 2130969388, 2130969391, 2130969653};
  public static final int[] styleableGroup128 = new int[]{16842964, 2130968666, 2130968667};
  public static final int[] styleableGroup129 = new int[]{16842948};
  /**
   * styleableGroup130 is the last table and holds three ids in ascending order.
   */
  public static final int[] styleableGroup130 = new int[]{16842960, 16842994, 16842995};
}
