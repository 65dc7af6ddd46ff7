// Stand-in for the Facebook ads SDK; fetches no ads.
package com.facebook.ads;

public enum AdSize { BANNER_HEIGHT_50 }
