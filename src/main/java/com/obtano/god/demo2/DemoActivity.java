/*
 * An Android activity whose onCreate sets a single layout; every other method stands alone and
 * shares no state with the rest. They fall into a few repeated kinds: static printers that ignore
 * their array argument, checks that compare successive readings of the system clock, methods that
 * return a new Date, methods that throw a wrapped checked exception, and loops with empty bodies.
 * No method here calls another, so each copy can be changed or removed without affecting its
 * siblings.
 */
package com.obtano.god.demo2;

import android.app.Activity;
import android.os.Bundle;

import com.obtano.god.R;

import java.util.Date;

public class DemoActivity extends Activity {

    /**
     * The array argument is never read, so null or an empty array behaves the same; each call
     * writes one Hello line to standard output.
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

    public static void printHelloEight(String[] objects) {
        System.out.println("Hello");
    }

    /**
     * Reports on successive readings of the wall clock. That clock can step backwards when the
     * system time is changed, so the first branch can be reached.
     */
    public void reportClockDrift() {
        long currentTime = System.currentTimeMillis();
        // Each branch test calls currentTimeMillis again, so the equality test compares a third
        // reading rather than the one tested here. With readings 1000, 1001, 1001, neither test
        // matches and the last branch prints.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic and output as reportClockDrift; the copies share no state.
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

    /**
     * Each call allocates a new Date holding the current time in milliseconds, so a caller may
     * modify it without affecting other callers.
     */
    public Date getNow() {
        return new Date();
    }

    /**
     * Never returns normally. The checked Exception is wrapped, so no throws clause is needed, and
     * callers get a RuntimeException whose getCause() is the Exception with message Failed.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNowTwo() {
        return new Date();
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDriftSix() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowThree() {
        return new Date();
    }

    public Date getNowFour() {
        return new Date();
    }

    /**
     * Identical to the other reportClockDrift methods; changing one does not change the rest.
     */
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

    public void reportClockDriftFive() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Android requires for onCreate; if it is omitted, the
        // platform throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // The layout id is used as it stands and must exist in R.layout, or the build fails.
        setContentView(R.layout.god_com_obtano_god_rrkpvcb28_activity_zzhyoa0);
    }

    public Date getNowFive() {
        return new Date();
    }

    public Date getNowSix() {
        return new Date();
    }

    public Date getNowSeven() {
        return new Date();
    }

    public void reportClockDriftSeven() {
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
     * Like throwFailure, this never returns normally.
     */
    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    /**
     * Counts i from 0 to 10 with an empty body and returns. Nothing else is read or written, and
     * the code sets no run time for the loop.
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

    /**
     * Last of six identical empty loops; each is independent.
     */
    public void spinWaitSix() {
        for (int i = 0; i < 10; ++i) ;
    }
}
