/*
 * Self-contained probes with no fields and no calls between them: fixed greeting printers, Date
 * getters that read the clock each time, three-way clock comparisons, exception wrappers that
 * throw on every call, and empty loops. Their only outward effects are lines on standard output
 * and the RuntimeException that the rethrow methods raise, so call order does not matter.
 */
package com.telvimex.chessre.diagnostics;

import java.util.Date;

public class LoopProbe {
    /**
     * The checked Exception never leaves the method directly; it comes out as the cause of a
     * RuntimeException, which callers can unwrap with getCause().
     */
    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    void rethrowFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    /**
     * Ignores its argument and writes one fixed line to standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one reading for the if and a further one for the else-if. Readings 100 then 99 print
     * the time-travel message; 100, 100, 100 print the stood-still message; 100, 100, 101 print
     * the forward message even though the second reading matched the first.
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
     * A new Date per call, set to the current time in milliseconds since the epoch.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * Repeats the checkClock comparison, so it also reads the clock up to three times.
     */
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

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    void rethrowFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    void rethrowFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    /**
     * Like currentDate, builds its result at call time, so results from two calls may differ by
     * the time between them.
     */
    Date currentMoment() {
        return new Date();
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    Date currentTimestamp() {
        return new Date();
    }

    void checkClockThree() {
        long firstMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockFour() {
        long firstMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockFive() {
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
     * Runs ten empty iterations, from index 0 to 9, with no result or side effect.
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
}
