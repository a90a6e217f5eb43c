/** Stand-in for TopOn's ATNetworkConfirmInfo (not served by any registry): listener parameter type only. */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
