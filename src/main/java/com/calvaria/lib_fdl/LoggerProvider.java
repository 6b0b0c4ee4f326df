/*
 * The function passed to LazyKt.lazy in DynamicLinksImpl. Each invoke builds a new TagLogger
 * tagged FirebaseDynLinkHelper, but lazy calls it at most once per instance.
 */
package com.calvaria.lib_fdl;

import com.calvaria.utils.logging.TagLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoggerProvider extends Lambda<TagLogger> implements Function0<TagLogger> {

  public static final LoggerProvider instance = new LoggerProvider();


  LoggerProvider() {
    super(0);
  }

  @Override
  public final TagLogger invoke() {
    return new TagLogger("FirebaseDynLinkHelper");
  }
}
