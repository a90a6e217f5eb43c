/*
 * Independent helpers with no fields: static greeting printers, getters that return a new Date per
 * call, clock comparisons that print one of three messages, methods that throw an unchecked
 * wrapper around a checked exception, and empty ten-step loops. No method calls another, so each
 * can be used alone and in any order, and the only outward effects are lines on standard output
 * and thrown exceptions.
 */
package com.telvimex.chessre.diagnostics;

import java.util.Date;

public class GreetingPrinter {
    /**
     * Static, so it needs no instance; args is ignored, and the call prints one fixed line.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date built at the moment of the call, not a cached value.
     */
    Date currentDate() {
        return new Date();
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each condition reads the clock again: the if compares a second reading with firstMillis, and
     * the else-if compares a third. Example: readings 100, 101, 101 print the forward message,
     * because 101 is not below 100 and the third reading 101 is not equal to 100.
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

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    Date currentTimestamp() {
        return new Date();
    }

    /**
     * Same three-way test as checkClock, including the separate clock reading taken by the
     * else-if.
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

    Date currentMoment() {
        return new Date();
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

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The try block always throws, so the catch always runs and the method never returns normally;
     * callers get a RuntimeException whose cause carries the message Failed.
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

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The loop body is empty and index is local, so ten iterations leave nothing behind.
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
}
