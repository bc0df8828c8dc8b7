// Stand-in for Facebook Audience Network's Ad, not the real SDK: a marker for the ads handed to listeners.
package com.facebook.ads;

public interface Ad {
}
