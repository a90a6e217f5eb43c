/**
 * Stand-in for the chess library's options screen (not served by any registry): shows the
 * computer level the caller set with setParameter.
 */
package jwtc.android.chess;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class options extends Activity {
    private static String parameter;
    private static int level;

    /** Keeps the option (e.g. "1" = computer level) and its value for the next start. */
    public static void setParameter(String name, int value) {
        parameter = name;
        level = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        text.setText("电脑级别：" + level);
        setContentView(text);
    }
}
