/*
 * Field-free diagnostic helpers: clock comparisons that print one of three messages, getters that
 * build a new Date on each call, a method that throws an unchecked wrapper around a checked
 * exception, static greeting printers, and empty loops. Nothing is shared between the methods, so
 * they can be used separately in any order.
 */
package com.telvimex.chessre.diagnostics;

import java.util.Date;

public class TimeChecks {
    /**
     * Reads the clock for firstMillis, again for the if, and again for the else-if; a wall-clock
     * step backwards between reads selects the first message.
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

    /**
     * Returns a newly built Date for the moment of the call.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * Never returns normally: the caught Exception becomes the cause of the thrown
     * RuntimeException.
     */
    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    Date currentTimestamp() {
        return new Date();
    }

    /**
     * The argument is ignored, and the output is one fixed line.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    Date currentMoment() {
        return new Date();
    }

    void checkClockTwo() {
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

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    Date currentTime() {
        return new Date();
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Iterates index over 0 to 9 with an empty body and no effect.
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

    void idleLoopSix() {
        for (int index = 0; index < 10; ++index) {
        }
    }

    void idleLoopSeven() {
        for (int index = 0; index < 10; ++index) {
        }
    }
}
