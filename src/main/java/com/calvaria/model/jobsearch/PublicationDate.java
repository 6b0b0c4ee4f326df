/*
 * Publication date ranges, each carrying an Integer taken from its name; DATE_ALL carries null and
 * is the unfiltered default.
 */
package com.calvaria.model.jobsearch;

public enum PublicationDate {
  DATE_ALL(null),
  DATE_1(1),
  DATE_3(3),
  DATE_7(7),
  DATE_15(15),
  DATE_30(30);

  private final Integer value;

  public final Integer getValue() {
    return this.value;
  }

  private PublicationDate(Integer value) {
    this.value = value;
  }
}
