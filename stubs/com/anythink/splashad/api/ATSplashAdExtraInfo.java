/** Stand-in for TopOn's ATSplashAdExtraInfo (not served by any registry): listener parameter type only. */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
