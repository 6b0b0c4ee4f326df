/*
 * Contract for creating shareable invite links and resolving incoming ones, with results delivered
 * through success and failure callbacks rather than return values. DefaultImpls supplies a default
 * failure callback for callers that omit it.
 */
package com.calvaria.lib_fdl;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DynamicLinks {
  Companion Companion = DynamicLinks.Companion.instance;
  void clear();

  void createShortLink(
      long inviterId,
      String inviterFirstName,
      String inviterName,
      String inviterAvatar,
      Function1<? super Uri, Unit> success,
      Function1<? super Throwable, Unit> failure
  );

  void resolveIntent(
      Intent intent,
      Function1<? super Uri, Unit> success,
      Function1<? super Throwable, Unit> failure
  );

  final class Companion {
    static final Companion instance;

    static  {
      instance = new Companion();
    }

    private Companion() {
    }
  }

  final class DefaultImpls {
    public static void createShortLink(DynamicLinks links, long inviterId,
        String inviterFirstName, String inviterName, String inviterAvatar,
        Function1 success,
        Function1 failure, int mask, Object superCall) {
      // Any non-null superCall is rejected before the mask is read.
      if (superCall != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShortInviteLink");
      }
      // bit 0x20 marks an omitted failure callback
      if((mask & 0x20) != 0) {
        // For example, mask 0x20 swaps in NoOpFailureHandler so errors are dropped, while mask 0
        // passes the given failure callback through unchanged.
        failure = NoOpFailureHandler.instance;
      }
      links.createShortLink(inviterId, inviterFirstName, inviterName, inviterAvatar, success,
          failure);
    }
  }
}
