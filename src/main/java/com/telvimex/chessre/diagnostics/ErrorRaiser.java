/*
 * Standalone diagnostic routines that share no state and never call one another: Date getters that
 * build a new Date from the clock at call time, static methods that print a fixed greeting and
 * ignore their argument, methods that wrap a checked exception in an unchecked one, a clock
 * comparison, and empty counting loops. There are no fields, so the methods can be called in any
 * order.
 */
package com.telvimex.chessre.diagnostics;

import java.util.Date;

public class ErrorRaiser {
    /**
     * Each call builds a fresh Date holding the current time to the millisecond, so two calls can
     * differ, and a caller that changes the returned object does not affect later calls.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * The args array is never read, so null and an empty array behave the same; the only effect is
     * one line on standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    Date currentTimestamp() {
        return new Date();
    }

    /**
     * Throws on every call: the checked Exception with message Failed is caught straight away and
     * rethrown as the cause of a RuntimeException, so callers need no throws clause and getCause()
     * returns the original.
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

    void rethrowFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    Date currentMoment() {
        return new Date();
    }

    /**
     * System.currentTimeMillis follows the wall clock, so the first branch can fire if the clock
     * is set back between readings; with millisecond resolution, two readings taken back to back
     * are often equal.
     */
    void checkClock() {
        long firstMillis = System.currentTimeMillis();
        // One second reading, so every branch compares the same two values.
        long secondMillis = System.currentTimeMillis();
        if (secondMillis < firstMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (secondMillis == firstMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    void rethrowFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    void rethrowFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    void rethrowFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    void rethrowFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    void rethrowFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    Date currentTime() {
        return new Date();
    }

    Date currentInstant() {
        return new Date();
    }

    /**
     * Counts index from 0 to 9 with an empty body; it returns nothing and touches no state.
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
