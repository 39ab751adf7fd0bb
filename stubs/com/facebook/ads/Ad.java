package com.facebook.ads;

// Stand-in for Audience Network's Ad: any loadable ad.
public interface Ad {
}
