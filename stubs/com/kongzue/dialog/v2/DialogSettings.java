/** Stand-in for kongzue DialogV2's DialogSettings (not served by any registry): global dialog settings. */
package com.kongzue.dialog.v2;

/**
 * Settings the app writes once at start. The stand-in dialogs use the plain AlertDialog look,
 * so the values are only kept.
 */
public class DialogSettings {
    public static boolean use_blur = false;
    public static int style = 0;
    public static int tip_theme = 0;
    public static int dialog_theme = 0;
}
