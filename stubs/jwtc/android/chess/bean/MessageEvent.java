/** Stand-in for the chess library's MessageEvent (not served by any registry): an EventBus message. */
package jwtc.android.chess.bean;

public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
