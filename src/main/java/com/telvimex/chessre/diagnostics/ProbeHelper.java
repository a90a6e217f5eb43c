/*
 * Independent helpers without fields: static greeting printers, Date getters evaluated at call
 * time, methods that throw an unchecked exception wrapping a checked one, one clock comparison,
 * and empty loops. No method depends on another, so they can be called in any order.
 */
package com.telvimex.chessre.diagnostics;

import java.util.Date;

public class ProbeHelper {
    /**
     * Builds a new Date on each call from the current clock, not a stored value.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * Unconditionally raises a RuntimeException carrying the original Exception as its cause, so
     * callers that catch RuntimeException can read the message Failed from getCause().
     */
    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    /**
     * Does not read args; it only prints one fixed line.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    void rethrowFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    void rethrowFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    void rethrowFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    Date currentTime() {
        return new Date();
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    void rethrowFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    /**
     * The else-if reads the clock once more, so the stood-still message needs that third reading
     * to equal firstMillis.
     */
    void checkClock() {
        long firstMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentInstant() {
        return new Date();
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Ten empty iterations; no value escapes the method.
     */
    void idleLoop() {
        for (int index = 0; index < 10; ++index) {
        }
    }

    void idleLoopTwo() {
        for (int index = 0; index < 10; ++index) {
        }
    }

    void idleLoopThree() {
        for (int index = 0; index < 10; ++index) {
        }
    }

    void idleLoopFour() {
        for (int index = 0; index < 10; ++index) {
        }
    }

    void idleLoopFive() {
        for (int index = 0; index < 10; ++index) {
        }
    }
}
