/*
 * Collects independent helpers with no fields. Static methods print a fixed greeting, and instance
 * methods read System.currentTimeMillis up to three times and print whether time went backward,
 * stood still or moved forward. Other methods return the current moment as a new Date, end by
 * throwing an unchecked exception that wraps a checked one, or run short counting loops. No method
 * calls another, so call order does not matter.
 */
package com.obtano.god.demo;

import java.util.Date;

public class TimeChecks {
   /**
    * Prints "Hello" whatever the method name; printGreeting, printWelcome, printHey and printHi
    * print the identical line.
    */
   public static void printHello(String[] args) {
      System.out.println("Hello");
   }

   public static void printGreeting(String[] args) {
      System.out.println("Hello");
   }

   public static void printWelcome(String[] args) {
      System.out.println("Hello");
   }

   public static void printHey(String[] args) {
      System.out.println("Hello");
   }

   public static void printHi(String[] args) {
      System.out.println("Hello");
   }

   /**
    * The start reading is kept in a local, but each comparison below makes its own fresh call, so
    * the backward test and the equal test look at different instants.
    */
   public void checkTimeTravel() {
      long startMillis = System.currentTimeMillis();
      // This is true only if the wall clock was set back between the two reads, because
      // currentTimeMillis follows system time rather than a monotonic source.
      if (System.currentTimeMillis() < startMillis) {
         System.out.println("Time travelling, woo hoo!");
      } else {
         // Reached when the second read was not smaller. A third read equal to the start prints
         // the still message, as when start and both later reads are all 5000 because they fall in
         // the same millisecond.
         if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
         } else {
            // Any third read above the start lands here, even when the second read equalled the
            // start: start 5000, second 5000, third 5001 prints this line.
            System.out.println("Ok, time still moving forward");
         }
      }
   }

   /**
    * Uses the same three-read logic as checkTimeTravel; the result goes only to standard output
    * and nothing is returned.
    */
   public void checkTimeStill() {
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

   public void checkClockDrift() {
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
    * Throws and immediately catches a checked Exception, then rethrows it as the cause of a
    * RuntimeException. Callers get an unchecked failure whose message is "java.lang.Exception:
    * Failed" and whose getCause() is the original; the method never returns normally.
    */
   public void failWithCause() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Uses the same wrap-and-rethrow as failWithCause, so only the stack trace shows which of the
    * two was called.
    */
   public void failWithMessage() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Uses the same comparison as checkTimeTravel, with its three separate clock reads.
    */
   public void checkClockSkew() {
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
    * The try block cannot complete normally, so the catch branch runs on every call and converts
    * the checked exception to an unchecked one.
    */
   public void failFast() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void checkClockJump() {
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

   public void failWithError() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Returns a new Date set to the wall-clock millisecond of the call, so each caller gets its own
    * mutable instance; getTimestamp and getNowDate do the same.
    */
   public Date getCurrentDate() {
      Date date = new Date();
      return date;
   }

   /**
    * Each of these clock checks prints exactly one of the three messages per call and keeps
    * nothing afterwards.
    */
   public void checkClockTick() {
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

   public void checkClockStep() {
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

   public void checkClockRead() {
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

   public void checkClockSample() {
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
    * Wraps like failWithCause, so code that catches RuntimeException can recover the original
    * Exception with getCause().
    */
   public void failRuntime() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date getTimestamp() {
      Date date = new Date();
      return date;
   }

   public void checkClockReverse() {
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

   public Date getNowDate() {
      Date date = new Date();
      return date;
   }

   public void checkClockHold() {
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
    * Produces a two-level chain. The inner Exception carries "Failed", and the outer
    * RuntimeException repeats it as "java.lang.Exception: Failed".
    */
   public void failChained() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void checkClockBranch() {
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

   public void failNested() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Last of the identical clock checks; as with the others, two calls in a row can print
    * different messages depending on when the millisecond boundaries fall.
    */
   public void checkClockCompare() {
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
    * Iterates i from 0 through 9 with an empty body, leaving no output and no state; busyWait,
    * idleLoop, pauseLoop and spinLoop run the same ten empty iterations.
    */
   public void spinWait() {
      for (int i = 0; i < 10; i++) {
      }
   }

   public void busyWait() {
      for (int i = 0; i < 10; i++) {
      }
   }

   public void idleLoop() {
      for (int i = 0; i < 10; i++) {
      }
   }

   public void pauseLoop() {
      for (int i = 0; i < 10; i++) {
      }
   }

   /**
    * Returns once i reaches 10; the counter is local, so nothing persists between calls.
    */
   public void spinLoop() {
      for (int i = 0; i < 10; i++) {
      }
   }
}
