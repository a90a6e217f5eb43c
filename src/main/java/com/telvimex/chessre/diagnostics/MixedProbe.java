/*
 * Unrelated diagnostic methods with no shared fields: getters that return a new Date per call,
 * clock checks that print one of three messages, static printers of a fixed greeting, methods that
 * throw a RuntimeException wrapping a checked one, and empty loops. No method calls another, so
 * each works alone and in any order.
 */
package com.telvimex.chessre.diagnostics;

import java.util.Date;

public class MixedProbe {
    /**
     * The Date is created inside the call, so each caller gets its own object set to the current
     * time.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * The else-if takes its own reading, so the equality test compares a third reading with
     * firstMillis rather than the one used by the first test.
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
     * args is not used, so any array, including null, gives the same single printed line.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Every call ends in a RuntimeException whose cause is an Exception with message Failed;
     * nothing after the try can run.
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

    void rethrowFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    Date currentTimestamp() {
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

    Date currentMoment() {
        return new Date();
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    void rethrowFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Loops from 0 to 9 without doing anything in the body.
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
