// Stand-in for the Facebook Audience Network SDK: a plain stand-in written from this app's calls, no network.
package com.facebook.ads;

public interface Ad {
}
