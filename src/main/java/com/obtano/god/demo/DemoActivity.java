/*
 * Android Activity whose onCreate only inflates one layout. Every other method is a standalone
 * static or instance routine with no shared state, in five repeated groups: printing "Hello",
 * returning a fresh Date, throwing a wrapped exception, comparing successive clock readings, and
 * counting through an empty loop. None of them read fields or call each other, so the order in
 * which they are called does not matter.
 */
package com.obtano.god.demo;

import android.app.Activity;
import android.os.Bundle;

import com.obtano.god.R;

import java.util.Date;

/**
 * Holds no fields, so nothing set up in onCreate is visible to the other methods.
 */
public class DemoActivity extends Activity {
 
    /**
     * Writes "Hello" plus a line break to standard output. args is never read, so any array,
     * including null, is accepted; printHello2 to printHello11 behave the same.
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
 

 
    public static void printHello6(String[] args){
        System.out.println("Hello");
    }
 

 
    public static void printHello7(String[] args){
        System.out.println("Hello");
    }
 

 
    public static void printHello8(String[] args){
        System.out.println("Hello");
    }
 

 
    public static void printHello9(String[] args){
        System.out.println("Hello");
    }
 

 
    public static void printHello10(String[] args){
        System.out.println("Hello");
    }
 

 
    public static void printHello11(String[] args){
        System.out.println("Hello");
    }
 

 
    /**
     * Returns a new Date fixed at its moment of construction, so each caller gets its own mutable
     * instance; getCurrentDate2 to getCurrentDate6 do the same.
     */
    public Date getCurrentDate1(){
        Date date = new Date();
        return date;
    }
 

 
    /**
     * Always ends by throwing: the checked Exception is caught at once and rethrown inside a
     * RuntimeException, so no throws clause is needed and callers find the original, with message
     * "Failed", as getCause().
     */
    public void throwFailure1(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }
 

 
    public Date getCurrentDate2(){
        Date date = new Date();
        return date;
    }
 

 
    public Date getCurrentDate3(){
        Date date = new Date();
        return date;
    }
 

 
    /**
     * Takes one clock reading, then compares it against fresh readings in each condition to pick
     * one of three messages; checkTimeFlow2 to checkTimeFlow5 are copies.
     */
    public void checkTimeFlow1(){
        long inputDate = System.currentTimeMillis();
        // Each test calls currentTimeMillis again, so the tests can see different times: with
        // inputDate 1000, a read of 1000 here fails the less-than test, and if the next read gives
        // 1001 the equality test fails too and the last message prints.
        if(System.currentTimeMillis()< inputDate)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == inputDate)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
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
 

 
    public Date getCurrentDate4(){
        Date date = new Date();
        return date;
    }
 

 
    public Date getCurrentDate5(){
        Date date = new Date();
        return date;
    }
 


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass call comes first so the Activity is initialised, and savedInstanceState
		// is passed on so saved view state can be restored.
		super.onCreate(savedInstanceState);
		// Inflates the layout resource as the Activity's content; no views are looked up
		// afterwards.
		setContentView(R.layout.god_com_obtano_god_vriovo14_activity_azcnbh7);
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
 

    public void throwFailure2(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }
 

    public void throwFailure3(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }
 

 
    public void throwFailure4(){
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
 

    public Date getCurrentDate6(){

        Date date = new Date();
        return date;
    }
 

    /**
     * Counts from 0 to 9 with an empty body, so the only effect is the time spent; the other
     * runEmptyLoop methods are identical.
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
 

}
