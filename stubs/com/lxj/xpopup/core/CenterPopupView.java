/** Stand-in for XPopup's CenterPopupView (not served by any registry): a popup in the screen centre. */
package com.lxj.xpopup.core;

import android.content.Context;

/** The Dialog that hosts a BasePopupView already sits in the centre. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
