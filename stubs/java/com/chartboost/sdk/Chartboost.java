// Stand-in for the Chartboost SDK (ad service): present only, for AdsCheck to find.
package com.chartboost.sdk;

public class Chartboost {
}
