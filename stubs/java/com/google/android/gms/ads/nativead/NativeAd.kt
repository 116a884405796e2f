// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not served here: a native ad. None
// is ever loaded here; the app only passes the type around.
package com.google.android.gms.ads.nativead

abstract class NativeAd
