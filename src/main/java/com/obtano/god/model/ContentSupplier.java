/*
 * Wraps a NullaryFunction with an int selector fixed at construction; invoke passes the wrapped
 * source to one of four callbacks chosen by that selector and returns its result.
 */
package com.obtano.god.model;

import functions.NullaryFunction;

public final class ContentSupplier implements NullaryFunction {
   public final NullaryFunction source;
   public final int selector;

   public ContentSupplier(int selector, NullaryFunction source) {
      this.selector = selector;
      this.source = source;
   }

   // The selector picks which callback handles the wrapped source.
   @Override
   public final Object invoke() {
      Object result;
      switch(this.selector) {
      case 0:
         result = ReadBook$loadContent$2.runCallback(this.source);
         break;
      case 1:
         result = ReadBook.runCallback(this.source);
         break;
      case 2:
         result = ReadBook.runAlternateCallback(this.source);
         break;
      // Any selector other than 0, 1 or 2, negatives included, falls here.
      default:
         result = ReadBook.runDefaultCallback(this.source);
      }

      return result;
   }
}
