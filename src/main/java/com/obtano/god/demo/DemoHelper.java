/*
 * Plain helper class with the same kinds of routines as the demo Activity but no Android
 * dependency: static Hello printers and instance methods that return a new Date, throw a wrapped
 * failure, compare clock readings or run an empty loop. It keeps no fields, so every call is
 * independent of earlier ones, and only the printHello methods can be called without an instance.
 */
package com.obtano.god.demo;

import java.util.Date;

/**
 * Has only the implicit no-argument constructor, so new DemoHelper() is all that is needed before
 * calling the instance methods.
 */
public class DemoHelper {
    /**
     * Prints "Hello" to standard output without touching args; printHello2 to printHello5 are the
     * same.
     */
    public static void printHello1(String[] args){
        System.out.println("Hello");
    }
 

    public static void printHello2(String[] args){
        System.out.println("Hello");
    }
 

    public static void printHello3(String[] args){
        System.out.println("Hello");
    }
 

    public static void printHello4(String[] args){
        System.out.println("Hello");
    }
 

    public static void printHello5(String[] args){
        System.out.println("Hello");
    }
 

    /**
     * Each getCurrentDateN call builds a separate Date holding the current time in milliseconds,
     * so changing one returned object never affects another.
     */
    public Date getCurrentDate1(){
        Date date = new Date();
        return date;
    }
 

    /**
     * Records the time once, then the if/else chain reads the clock up to two more times and picks
     * its message from those later reads.
     */
    public void checkTimeFlow1(){
        long inputDate = System.currentTimeMillis();
        // Example: inputDate 500; if this read returns 502 the first test is false, and the
        // equality test reads again, say 502, so the forward-moving message prints. The equal
        // message needs every read to land in the same millisecond as inputDate.
        if(System.currentTimeMillis()< inputDate)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == inputDate)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
 

    public Date getCurrentDate2(){
        Date date = new Date();
        return date;
    }
 

    /**
     * Wraps a just-created checked Exception in a RuntimeException so the method can fail without
     * declaring throws; every call ends in that throw.
     */
    public void throwFailure1(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            // The original exception is kept as the cause, so its "Failed" message and stack stay
            // visible in logs.
            throw new RuntimeException(e);
        }
    }
 

    public Date getCurrentDate3(){
        Date date = new Date();
        return date;
    }
 

    public void throwFailure2(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }
 

    public Date getCurrentDate4(){
        Date date = new Date();
        return date;
    }
 

    public void checkTimeFlow2(){
        long inputDate = System.currentTimeMillis();
        if(System.currentTimeMillis()< inputDate)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == inputDate)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
 

    public void throwFailure3(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }
 

    public Date getCurrentDate5(){
        Date date = new Date();
        return date;
    }
 

    public void checkTimeFlow3(){
        long inputDate = System.currentTimeMillis();
        if(System.currentTimeMillis()< inputDate)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == inputDate)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
 

    public void checkTimeFlow4(){
        long inputDate = System.currentTimeMillis();
        if(System.currentTimeMillis()< inputDate)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == inputDate)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
 

    public Date getCurrentDate6(){
        Date date = new Date();
        return date;
    }
 

    public Date getCurrentDate7(){
        Date date = new Date();
        return date;
    }
 

    public void throwFailure4(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }
 

    public Date getCurrentDate8(){
        Date date = new Date();
        return date;
    }
 

    public Date getCurrentDate9(){
        Date date = new Date();
        return date;
    }
 

    public void throwFailure5(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }
 

    public void checkTimeFlow5(){
        long inputDate = System.currentTimeMillis();
        if(System.currentTimeMillis()< inputDate)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == inputDate)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
 

    /**
     * The counter runs 0 to 9 and then the loop exits; with no body, each runEmptyLoopN returns
     * without changing any state.
     */
    public void runEmptyLoop1(){
        for(int counter=0; counter<10; counter++ )
        {
        }
    }
 

    public void runEmptyLoop2(){
        for(int counter=0; counter<10; counter++ )
        {
        }
    }
 

    public void runEmptyLoop3(){
        for(int counter=0; counter<10; counter++ )
        {
        }
    }
 

    public void runEmptyLoop4(){
        for(int counter=0; counter<10; counter++ )
        {
        }
    }
 

    public void runEmptyLoop5(){
        for(int counter=0; counter<10; counter++ )
        {
        }
    }
 

    public void runEmptyLoop6(){
        for(int counter=0; counter<10; counter++ )
        {
        }
    }
 

    public void runEmptyLoop7(){
        for(int counter=0; counter<10; counter++ )
        {
        }
    }
 

    public void runEmptyLoop8(){
        for(int counter=0; counter<10; counter++ )
        {
        }
    }
 

    public void runEmptyLoop9(){
        for(int counter=0; counter<10; counter++ )
        {
        }
    }
 

}
