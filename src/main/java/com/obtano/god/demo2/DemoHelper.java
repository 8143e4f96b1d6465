/*
 * A plain helper with no fields and no constructor logic, so every instance behaves alike and none
 * of its methods depends on another. It groups the same kinds of routines as DemoActivity: static
 * printers that ignore their array argument, methods that throw a wrapped failure, methods that
 * return a new Date, comparisons of successive clock readings, and empty counting loops.
 */
package com.obtano.god.demo2;

import java.util.Date;

public class DemoHelper {

    /**
     * Ignores objects, so null is accepted; it prints one Hello line per call.
     */
    public static void printHello(String[] objects) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] objects) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] objects) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] objects) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] objects) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] objects) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] objects) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally. The checked Exception with message Failed is rethrown inside a
     * RuntimeException, and callers reach it through getCause().
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new, mutable Date for the moment of the call; two calls in the same millisecond
     * give equal values but distinct objects.
     */
    public Date getNow() {
        return new Date();
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNowTwo() {
        return new Date();
    }

    /**
     * Three clock reads take place: one stored and one in each test. If the second read is
     * earlier, the first message prints; otherwise the third read decides. For example, stored 500
     * followed by reads of 500 then 501 prints the moving-forward line, since 500 is not less than
     * 500 and 501 is not 500.
     */
    public void reportClockDrift() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNowThree() {
        return new Date();
    }

    public Date getNowFour() {
        return new Date();
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNowFive() {
        return new Date();
    }

    /**
     * Copy of reportClockDrift with the same three-read behaviour.
     */
    public void reportClockDriftTwo() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowSix() {
        return new Date();
    }

    public Date getNowSeven() {
        return new Date();
    }

    public void reportClockDriftThree() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockDriftFour() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Eighth copy of getNow, returning a fresh Date per call.
     */
    public Date getNowEight() {
        return new Date();
    }

    /**
     * The loop body is the lone semicolon, so the method only increments i ten times and returns
     * with no side effects.
     */
    public void spinWait() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void spinWaitTwo() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void spinWaitThree() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void spinWaitFour() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void spinWaitFive() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void spinWaitSix() {
        for (int i = 0; i < 10; ++i) ;
    }

    /**
     * Seventh identical loop; each copy is separate, so editing one leaves the rest unchanged.
     */
    public void spinWaitSeven() {
        for (int i = 0; i < 10; ++i) ;
    }
}
