package com.jalromex.bigboss.malayalam.fragment;

/**
 * Held as a field by the list fragments and not used yet.
 */
public class BottomSheet {
}
