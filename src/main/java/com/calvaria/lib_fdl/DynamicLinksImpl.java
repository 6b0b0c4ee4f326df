/*
 * Creates shortened Firebase invite links and resolves the dynamic link carried by an incoming
 * Intent. To create an invite, the class builds a long link from buildInviteUrl, asks Firebase to
 * shorten it, and reports the outcome through the given callbacks. To resolve a link, it keeps one
 * BehaviorSubject in pendingLink. The first resolveIntent call starts the Firebase lookup, and
 * every call subscribes a PendingLinkListener to that subject, so each one sees the cached result.
 * clear completes and drops the subject, so the next resolveIntent starts a new lookup.
 */
package com.calvaria.lib_fdl;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import com.calvaria.utils.logging.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicLinksImpl implements DynamicLinks {
  public static final Companion Companion = new Companion(null);
  /**
   * Holds the TagLogger from LoggerProvider, which is created on the first getLogger call.
   */
  private final Lazy logger;
  /**
   * Null until resolveIntent first runs and again after clear; every resolveIntent caller in
   * between shares it.
   */
  private BehaviorSubject<Uri> pendingLink;

  public DynamicLinksImpl() {
    logger = LazyKt.lazy(LoggerProvider.instance);
  }

  @Override
  public void clear() {
    getLogger().d("clear firebase link subject");
    BehaviorSubject<Uri> subject = pendingLink;
    if(subject != null) {
      // Completion reaches current subscribers; PendingLinkListener ignores onComplete, so their
      // callbacks simply stop.
      subject.onComplete();
    }
    // Setting this to null also makes any lookup still running ignore its result, because its
    // listeners compare pendingLink with the subject they created.
    pendingLink = null;
  }

  @Override
  public void createShortLink(
      long inviterId,
      String inviterFirstName,
      String inviterName,
      String inviterAvatar,
      Function1<? super Uri, Unit> success,
      Function1<? super Throwable, Unit> failure
  ) {
    Intrinsics.checkNotNullParameter(inviterFirstName, "inviterFirstName");
    Intrinsics.checkNotNullParameter(inviterName, "inviterName");
    Intrinsics.checkNotNullParameter(inviterAvatar, "inviterAvatar");
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(failure, "failure");

    final DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance()
        .createDynamicLink();
    // buildDynamicLink returns the long link synchronously; only the shortening call below is
    // asynchronous.
    DynamicLink link = builder.setLink(
        Uri.parse(buildInviteUrl(inviterId, inviterFirstName, inviterName, inviterAvatar))).setDomainUriPrefix("https://" + ("talentapp" + ".example")).setAndroidParameters(
        new DynamicLink.AndroidParameters.Builder("com.talentapp")
        .build())
        .setIosParameters(new DynamicLink.IosParameters.Builder("com.talentapp.talentapp")
            .setAppStoreId("APP_STORE_ID")
            .setCustomScheme("talentapp://")
            .build()).setNavigationInfoParameters(new DynamicLink.NavigationInfoParameters.Builder()
            .setForcedRedirectEnabled(
                true).build()).buildDynamicLink();
    getLogger().d(Intrinsics.stringPlus("dynamic link is ", link.getUri()));


    // Both listeners run on failure; onShortLinkFailure only logs and onShortLinkComplete calls
    // the failure callback.
    FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(link.getUri()).buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT).addOnFailureListener(error -> onShortLinkFailure(this,
        failure, error)).addOnCompleteListener(task -> onShortLinkComplete(failure,
        this, success, task));
  }

  @Override
  public void resolveIntent(
      Intent intent,
      Function1<? super Uri, Unit> success,
      Function1<? super Throwable, Unit> failure
  ) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(failure, "failure");
    fetchPendingLink(intent, new PendingLinkListener(success, failure));
  }

  private void fetchPendingLink(Intent intent, Observer<Uri> observer) {
    Logger log = getLogger();
    log.d(Intrinsics.stringPlus("looking for fdl, subject exists ? ", (this.pendingLink != null)));
    // the dynamic link is fetched once and shared with every later observer
    if (this.pendingLink == null) {
      // The subject is created before the request starts, so a second call made while the lookup
      // is pending subscribes to it instead of starting another lookup.
      this.pendingLink = BehaviorSubject.create();
      // created pins this subject; if clear runs and a new subject later replaces pendingLink, the
      // guards below drop the stale result.
      final BehaviorSubject<Uri> created = this.pendingLink;
      getLogger().d("looking for dfl");
      FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(
          linkData -> { if (pendingLink == created) onPendingLinkSuccess(DynamicLinksImpl.this, linkData); }).addOnFailureListener(
          error -> { if (pendingLink == created) onPendingLinkFailure(DynamicLinksImpl.this, error); });
    }

    // BehaviorSubject replays its latest value, or its error, to a new subscriber, so a caller
    // arriving after the lookup has finished is still called back at once.
    Observable<Uri> observable = pendingLink;
    Intrinsics.checkNotNull(observable);
    observable.subscribe(observer);
  }

  private static void onPendingLinkSuccess(DynamicLinksImpl self, PendingDynamicLinkData linkData) {
    Logger log = self.getLogger();
    Uri uri = null;
    log.d(Intrinsics.stringPlus("got fdl : ", linkData == null ? null : linkData.getLink()));
    BehaviorSubject<Uri> subject = self.pendingLink;
    if (subject != null) {
      if (linkData != null) {
        uri = linkData.getLink();
      }
      // a missing link is emitted as an empty uri
      subject.onNext(uri == null ? Uri.EMPTY : uri);
    }
  }

  private static void onPendingLinkFailure(DynamicLinksImpl self, Exception error) {
    // After onError the subject is terminated, so later subscribers receive this same error until
    // clear resets pendingLink.
    self.getLogger().e(Intrinsics.stringPlus("FDL : Can't get dynamic link : ", error));
    BehaviorSubject<Uri> subject = self.pendingLink;
    if (subject != null) {
      subject.onError(error);
    }
  }

  private static void onShortLinkFailure(DynamicLinksImpl self, Function1 failure, Exception error) {
    self.getLogger().e(Intrinsics.stringPlus("Can't create short link : ", error.getMessage()));
  }

  private static void onShortLinkComplete(Function1 failure, DynamicLinksImpl self,
      Function1 success, Task<ShortDynamicLink> task) {
    // Success is reported only when the task holds a ShortDynamicLink with a non-null short link.
    if (task.isSuccessful()) {
      ShortDynamicLink shortDynamicLink = task.getResult();
      if (shortDynamicLink != null) {
        Uri shortLink = shortDynamicLink.getShortLink();
        if (shortLink != null) {
          self.getLogger().d(Intrinsics.stringPlus("short dynamic link is ", shortLink));
          success.invoke(shortLink);
        }
      }
    } else {
      // getException holds the error that made the task fail.
      failure.invoke(task.getException());
    }
  }

  private Logger getLogger() {
    // The first call runs LoggerProvider; later calls reuse the same TagLogger.
    return (Logger) this.logger.getValue();
  }

  /**
   * With id 42, first name "Ann", full name "Ann Lee" and avatar "a.png", the query becomes
   * first_name=Ann&full_name=Ann%20Lee&avatar=a.png&id=42, followed by the utm fields ending in
   * member_ref_42. Uri.encode escapes each text value, while the id is appended as a plain number.
   */
  private String buildInviteUrl(long inviterId, String inviterFirstName, String inviterName,
      String inviterAvatar) {
    return "https://www.talentapp.example/invite?" + ("first_name=" + Uri.encode(inviterFirstName) + "&" +
        "full_name=" + Uri.encode(inviterName) + "&" + "avatar=" + Uri.encode(inviterAvatar) + '&' + "id=" + inviterId + '&' + "utm_source=talentapp&utm_medium=referral&utm_campaign=member_ref_" + inviterId);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
