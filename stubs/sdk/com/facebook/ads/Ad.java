/* Stand-in for Facebook Audience Network's Ad interface (not served here): the type its AdListener reports on. */
package com.facebook.ads;

public interface Ad {
}
