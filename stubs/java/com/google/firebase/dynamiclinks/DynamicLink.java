// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (Firebase Dynamic Links), with
// FirebaseDynamicLinks: a long dynamic link built from its parts (the deep link, the domain, the
// Android and iOS apps, the navigation setting), and made short.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The long link is built from the domain prefix and query parameters, as the library builds it,
 * but the short link is not asked of the Dynamic Links service: the FirebaseDynamicLinks
 * ShortLinks instance that made this builder derives it from the long link and keeps it on the
 * device.
 */
public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private final FirebaseDynamicLinks.ShortLinks links;
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private String domainUriPrefix;
        private Uri longLink;

        Builder(FirebaseDynamicLinks.ShortLinks links) {
            this.links = links;
        }

        public Builder setLink(Uri link) {
            parameters.put("link", link.toString());
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters android) {
            parameters.putAll(android.parameters);
            return this;
        }

        public Builder setIosParameters(IosParameters ios) {
            parameters.putAll(ios.parameters);
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters navigation) {
            parameters.putAll(navigation.parameters);
            return this;
        }

        /** The long link: the domain with each part as a query parameter. */
        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null || domainUriPrefix.isEmpty()) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon().path("/");
            parameters.forEach(uri::appendQueryParameter);
            return new DynamicLink(uri.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return buildShortDynamicLink(ShortDynamicLink.Suffix.UNGUESSABLE);
        }

        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            return links.shorten(longLink != null ? longLink : buildDynamicLink().getUri(), suffix);
        }
    }

    public static final class AndroidParameters {
        final Map<String, String> parameters = new LinkedHashMap<>();

        public static final class Builder {
            private final AndroidParameters built = new AndroidParameters();

            public Builder(String packageName) {
                built.parameters.put("apn", packageName);
            }

            public AndroidParameters build() {
                return built;
            }
        }
    }

    public static final class IosParameters {
        final Map<String, String> parameters = new LinkedHashMap<>();

        public static final class Builder {
            private final IosParameters built = new IosParameters();

            public Builder(String bundleId) {
                built.parameters.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                built.parameters.put("isi", appStoreId);
                return this;
            }

            public Builder setCustomScheme(String customScheme) {
                built.parameters.put("ius", customScheme);
                return this;
            }

            public IosParameters build() {
                return built;
            }
        }
    }

    public static final class NavigationInfoParameters {
        final Map<String, String> parameters = new LinkedHashMap<>();

        public static final class Builder {
            private final NavigationInfoParameters built = new NavigationInfoParameters();

            public Builder setForcedRedirectEnabled(boolean forcedRedirect) {
                built.parameters.put("efr", forcedRedirect ? "1" : "0");
                return this;
            }

            public NavigationInfoParameters build() {
                return built;
            }
        }
    }
}
