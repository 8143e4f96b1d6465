/*
 * Groups independent helpers that share no fields: static methods that print a fixed greeting,
 * methods that return the current moment as a new Date, methods that compare successive wall-clock
 * readings and print which way time moved, methods that end by throwing an unchecked exception,
 * and short counting loops. No method calls another, so they can be invoked in any order.
 */
package com.obtano.god.demo;

import java.util.Date;

public class HelloGreeter {
   /**
    * Prints the fixed line "Hello" whatever the method name or the array passed in; every sibling
    * say method below prints the same line.
    */
   public static void sayHi(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHey(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHola(String[] args) {
      System.out.println("Hello");
   }

   public static void sayBonjour(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHello(String[] args) {
      System.out.println("Hello");
   }

   public static void sayGreetings(String[] args) {
      System.out.println("Hello");
   }

   public static void sayWelcome(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHowdy(String[] args) {
      System.out.println("Hello");
   }

   public static void sayYo(String[] args) {
      System.out.println("Hello");
   }

   public static void sayAloha(String[] args) {
      System.out.println("Hello");
   }

   /**
    * Throws a checked Exception and catches it at once, so the caller receives a RuntimeException
    * with it as the cause. That constructor copies cause.toString() into the message, which
    * therefore reads "java.lang.Exception: Failed". The method never returns normally, and callers
    * need no throws clause.
    */
   public void failWithTrace() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Each call builds a new Date from the current wall-clock millisecond, so two calls may differ
    * and a caller can change its instance without affecting later results.
    */
   public Date getSystemDate() {
      Date date = new Date();
      return date;
   }

   public Date getDateValue() {
      Date date = new Date();
      return date;
   }

   public Date getTodayDate() {
      Date date = new Date();
      return date;
   }

   /**
    * Makes a start reading, then two more independent reads: the second decides the backward case
    * and the third decides the equal case. With start 1000, second read 1000 and third read 1001,
    * neither test passes and the forward message prints.
    */
   public void checkClockNudge() {
      long startMillis = System.currentTimeMillis();
      // currentTimeMillis follows the system wall clock, which can be set back, so a smaller later
      // reading is possible.
      if (System.currentTimeMillis() < startMillis) {
         System.out.println("Time travelling, woo hoo!");
      } else {
         if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
         } else {
            System.out.println("Ok, time still moving forward");
         }
      }
   }

   public Date getLocalDate() {
      Date date = new Date();
      return date;
   }

   public Date getInstant() {
      Date date = new Date();
      return date;
   }

   /**
    * Uses the same wrapping as failWithTrace; a printed stack trace shows the inner Exception
    * under "Caused by".
    */
   public void failWithReason() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date getClockDate() {
      Date date = new Date();
      return date;
   }

   /**
    * Repeats the three-read comparison of checkClockNudge and only prints its outcome.
    */
   public void checkClockSkip() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
         System.out.println("Time travelling, woo hoo!");
      } else {
         if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
         } else {
            System.out.println("Ok, time still moving forward");
         }
      }
   }

   public void failWithException() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void failWithState() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void failWithCode() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void checkClockOrder() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
         System.out.println("Time travelling, woo hoo!");
      } else {
         if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
         } else {
            System.out.println("Ok, time still moving forward");
         }
      }
   }

   public void failWithSource() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date getDateStamp() {
      Date date = new Date();
      return date;
   }

   public void checkClockPulse() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
         System.out.println("Time travelling, woo hoo!");
      } else {
         if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
         } else {
            System.out.println("Ok, time still moving forward");
         }
      }
   }

   public Date getCalendarDate() {
      Date date = new Date();
      return date;
   }

   public void failWithOrigin() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void checkClockLoop() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startMillis) {
         System.out.println("Time travelling, woo hoo!");
      } else {
         if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
         } else {
            System.out.println("Ok, time still moving forward");
         }
      }
   }

   /**
    * Counts i from 0 to 9 with an empty body, so it prints nothing and changes no state; busyLoop
    * and waitLoop do the same.
    */
   public void idleWait() {
      for (int i = 0; i < 10; i++) {
      }
   }

   public void busyLoop() {
      for (int i = 0; i < 10; i++) {
      }
   }

   public void waitLoop() {
      for (int i = 0; i < 10; i++) {
      }
   }
}
