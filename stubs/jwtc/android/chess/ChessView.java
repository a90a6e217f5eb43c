/**
 * Stand-in for the chess library's ChessView (not served by any registry; a chess engine would
 * outgrow its callers): a square 8x8 board showing the pieces as letters in discs, no play.
 */
package jwtc.android.chess;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ChessView extends View {
    /** Start position, rank 8 first; upper case = white, '.' = empty. */
    private static final String START =
            "rnbqkbnr" + "pppppppp" + "........" + "........" + "........" + "........" + "PPPPPPPP" + "RNBQKBNR";
    /** Who moves in the next game, as the caller set it (e.g. "rj" = against the computer). */
    private static String onerPut;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final char[] board = new char[64];

    public ChessView(Context context) {
        this(context, null);
    }

    public ChessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        newGame();
    }

    public static void setOnerPut(String put) {
        onerPut = put;
    }

    /** Puts the pieces on their start squares. */
    public void newGame() {
        START.getChars(0, 64, board, 0);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 8f;
        paint.setTextSize(cell * 0.5f);
        for (int i = 0; i < 64; i++) {
            float left = (i % 8) * cell;
            float top = (i / 8) * cell;
            paint.setColor((i / 8 + i % 8) % 2 == 0 ? Color.rgb(240, 217, 181) : Color.rgb(181, 136, 99));
            canvas.drawRect(left, top, left + cell, top + cell, paint);
            char piece = board[i];
            if (piece == '.') {
                continue;
            }
            boolean white = Character.isUpperCase(piece);
            paint.setColor(white ? Color.WHITE : Color.BLACK);
            canvas.drawCircle(left + cell / 2, top + cell / 2, cell * 0.4f, paint);
            paint.setColor(white ? Color.BLACK : Color.WHITE);
            canvas.drawText(String.valueOf(Character.toUpperCase(piece)), left + cell / 2, top + cell * 0.68f, paint);
        }
    }
}
