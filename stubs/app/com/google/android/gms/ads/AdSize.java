// Stand-in for the AdMob SDK; fetches no ads.
package com.google.android.gms.ads;

public enum AdSize { SMART_BANNER }
